#!/usr/bin/env bash
# Build step that Maven runs in generate-sources (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
#     androidx.test's monitor into target/test-classes) and makes their res readable by aapt v1;
#  2. copies src/main/java to target/gen-src, less the files that held-out.txt lists;
#  3. compiles the resources with Debian's aapt: R.java for the app, the library and every AAR package
#     whose classes read their R, and target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

aar_list=$(ls $T/aars $T/test-aars)
if [ "$(cat $T/aar/.done 2>/dev/null)" != "$aar_list" ]; then
  rm -rf $T/aar
  mkdir -p $T/aar $T/classes $T/test-classes
  for a in $T/aars/*.aar $T/test-aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -q -o "$a" -d "$d"
    case "$a" in $T/test-aars/*) out=$T/test-classes; touch "$d/test-only" ;; *) out=$T/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $out
    done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither the <id name="x"/> shorthand nor android:lStar (API 31), and refuses
      # a format given again to a framework attribute.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
  done
  echo "$aar_list" > $T/aar/.done
fi

rm -rf $T/gen-src
mkdir -p $T/gen-src
cp -r src/main/java/. $T/gen-src/
{ grep -vE '^[[:space:]]*(#|$)' held-out.txt || true; } | awk '{print $1}' | while read -r p; do
  rm -rf "$T/gen-src/$p"
done

res_args=(-S src/main/res)
packages=sk.zalranix.appenlogger
for d in $T/aar/*/; do
  [ -f "$d/test-only" ] && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -f "$d/classes.jar" ] || continue
  uses_r=$(unzip -p "$d/classes.jar" | grep -a -c -F "${pkg//.//}/R\$" || true)
  [ "$uses_r" != 0 ] && packages="$packages:$pkg"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$packages" -J $T/gen-src -F $T/resources.ap_

# androidx.core reads ColorStateListItem_android_lStar: give it the index of the app-namespace lStar.
find $T/gen-src -name R.java -exec sed -i -E \
  's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' {} +

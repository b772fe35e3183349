#!/usr/bin/env bash
# Stand-in for the app's server: makes its TLS key (a self-signed certificate for the app's server
# names) and a trust store that holds the certificate. Usage: tls.sh OUT_DIR JAVA_HOME
set -euo pipefail
out=$1
keytool=$2/bin/keytool
[ -f "$out/trust.p12" ] && exit 0
mkdir -p "$out"
rm -f "$out/server.p12" "$out/server.crt"
"$keytool" -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass stand-in -alias server \
  -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend.example" \
  -ext "SAN=dns:backend.example,dns:tablog.example,dns:files.example,dns:profiles.example,dns:api.example,dns:qr.example"
"$keytool" -exportcert -rfc -keystore "$out/server.p12" -storepass stand-in -alias server -file "$out/server.crt"
"$keytool" -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass stand-in -alias server \
  -file "$out/server.crt"

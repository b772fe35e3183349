/*
 * Wraps an HTML fragment into a full page. The page has a head with a fixed, non-zoomable viewport
 * and one style block, and a body with fixed wrapper classes. The style block contains, in order,
 * the image rule, the bundled font faces, the caller's extra CSS and the link colour rule. Because
 * the link colour comes last, a caller's rule for plain a with the same specificity is overridden.
 * The content is inserted as is, so it must already be HTML.
 */
package hu.peltafen.tablogworker.util

import hu.peltafen.tablogworker.model.helper.CompanyHelper

object MessageHtmlUtil {

    private fun getFontStyle(): String{


        // MyFont and MyFontBold load from the app's assets; body text uses the regular face, while
        // strong and every heading level use the bold one.
        return """@font-face { font-family: MyFont;src: url("file:///android_asset/CalibriRegular.ttf" )}@font-face { font-family: MyFontBold;src: url("file:///android_asset/CalibriBold.ttf" )}body { font-family: MyFont;font-size: medium; }strong { font-family: MyFontBold;font-size: medium; }h1, h2, h3, h4, h5, h6 { font-family: MyFontBold;}"""
    }

    private fun linkColorStyle(): String{


        // The colour is read on each call, so every new page picks up the current primary colour.
        val pColor = CompanyHelper.getPrimaryColorValue()

        return """a {color:$pColor; text-decoration:none }"""
    }

    /**
     * A null style adds nothing between the font rules and the link colour rule.
     */
    private fun getStyle(style: String?): String{
         return "<style type=\"text/css\">\n" +
                 "img{display: inline; height: auto; max-width: 100%;}"+
                 getFontStyle() + (style ?: "") + linkColorStyle()+ "</style>\n"
    }

    private fun getHead(style: String?): String{
         return "<head>\n" +
                 "<meta content=\"initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0\" name=\"viewport\" />\n" +
                  getStyle(style)+
                 "</head>\n"
    }


    private fun getBody(content: String): String{
         return "<body class=\"news news-detail left-main\" style=\"margin: 0; padding: 0\">\n" +
                 "<text class=\"serif\">\n" +
                 "<section class=\"content clearfix\">\n" +
                 "<section class=\"content-main\">\n" +
                  content  +
                 "</section>\n" +
                 "</section>\n" +
                 "</text>\n" +
                 "</body>\n"
    }


     /**
      * For example, getTopicHtml("<p>Hi</p>") gives an html page whose paragraph sits inside the
      * two section wrappers in the body.
      */
     fun getTopicHtml(content: String, style: String? = null): String{
        return "<html>\n"+
                getHead(style)+
                getBody(content) +
                "</html>"
    }
}

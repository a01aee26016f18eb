// Stand-in for an HTML-into-TextView loader (com.html.render.HtmlLoader; not served): hands the
// HTML on to android.text.Html.
package com.html.render;

import android.text.Html;
import android.widget.TextView;

public class HtmlLoader {
    private final String html;

    private HtmlLoader(String html) {
        this.html = html;
    }

    public static HtmlLoader from(String html) {
        return new HtmlLoader(html);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
    }
}

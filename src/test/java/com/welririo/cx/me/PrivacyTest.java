/*
 * Checks CampaignActivity, the web screen behind the me tab's privacy card. It loads
 * Constant.SECRUTURL with mixed content never allowed and shows the page title in its toolbar. Its
 * back button goes back through web history, and its more button closes the screen. The second
 * test checks that a file address is never loaded, and that the web client takes over an intent:
 * address while letting a normal web address load.
 */
package com.welririo.cx.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welririo.cx.R;
import com.welririo.cx.mvp.webdetail.CampaignActivity;
import com.yzp.common.client.data.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class PrivacyTest extends MeTestBase {

    @Test
    public void privacyPageLoadsWithItsTitleAndBackAndCloseWork() {
        click(openMe().findViewById(R.id.cv_secret));
        CampaignActivity page = next(main.get(), CampaignActivity.class);
        WebView web = page.findViewById(R.id.simple_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(Constant.SECRUTURL, shadow.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // The shadow WebView does not load real pages, so the title callback a loaded page would
        // trigger is called by hand.
        shadow.getWebChromeClient().onReceivedTitle(web, "隐私政策");
        assertEquals("隐私政策", text(page.getWindow().getDecorView(), R.id.tv_toolbar_title));

        // Two history entries give the shadow a page to go back to, so back calls goBack once and
        // the screen stays open.
        shadow.pushEntryToHistory(Constant.SECRUTURL);
        shadow.pushEntryToHistory(root + "comic/101");
        click(page.findViewById(R.id.imgbtn_toolbar_back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The more button finishes the screen even though there is still web history.
        click(page.findViewById(R.id.imgbtn_toolbar_more));
        assertTrue(page.isFinishing());
    }

    @Test
    public void onlyWebAddressesAreLoadedOrFollowed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CampaignActivity.start(host, "file:///data/data/com.welririo.cx/shared_prefs/login.xml");
        CampaignActivity page = next(host, CampaignActivity.class);
        WebView web = page.findViewById(R.id.simple_webview);
        // No URL was loaded for the file address, so the last loaded URL stays null.
        assertNull(shadowOf(web).getLastLoadedUrl());

        CampaignActivity.start(host, Constant.SECRUTURL);
        web = next(host, CampaignActivity.class).findViewById(R.id.simple_webview);
        // shouldOverrideUrlLoading returns true when the client handles the address itself. The
        // intent: address is taken over, while the server's web page is left for the WebView to
        // load.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://pay#Intent;end"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, root + "comic/101"));
    }
}

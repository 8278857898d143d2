/*
 * Checks that GlideUtil loads into an ImageView when given the Application as its context, and
 * that ImgTokenUrl appends the saved access token as a query parameter.
 */
package com.torderio.xiaofu.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ImageView;

import com.torderio.xiaofu.model.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilTest {

    @Test
    public void imagesLoadFromAnyContextAndProtectedOnesCarryTheToken() {
        Application app = RuntimeEnvironment.getApplication();
        GlideUtil.loadResource(app, new ImageView(app), "https://cdn.example/a.jpg");

        LoginBean tokens = new LoginBean();
        tokens.access_token = "t1";
        LoginBean.save(tokens);
        // With t1 saved before the ImgTokenUrl is built, the URL gains ?access_token=t1. The
        // earlier load ran with no token saved.
        assertEquals("https://cdn.example/a.jpg?access_token=t1", new GlideUtil.ImgTokenUrl("https://cdn.example/a.jpg").toStringUrl());
    }
}

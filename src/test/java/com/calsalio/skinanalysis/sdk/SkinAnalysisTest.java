/*
 * Robolectric tests drive HetSkinAnalysis against the backend rule's server. A solid-colour PNG is
 * stored there and analysed by its url, and a Heard listener records callbacks until one outcome
 * arrives. The first test checks that the result follows the image's colour and size, as a result
 * object and as raw JSON. The second checks the errors for an empty url and for a wrong secret
 * given to init.
 */
package com.calsalio.skinanalysis.sdk;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calsalio.skinanalysis.sdk.listener.SkinAnalysisListener;
import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult;
import com.torderio.xiaofu.StandInBackend;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SkinAnalysisTest {
    @Rule
    public StandInBackend backend = new StandInBackend();

    /** What the listener heard: onStart, then one of the three outcomes. */
    static class Heard implements SkinAnalysisListener {
        boolean started;
        SkinAnalysisResult result;
        String json;
        Integer errorCode;
        String errorMessage;

        public void onStart() { started = true; }
        public void onError(int code, String msg) { errorCode = code; errorMessage = msg; }
        public void onCompletedJson(String result) { json = result; }
        public void onCompleted(SkinAnalysisResult result) { this.result = result; }

        Heard awaitEnd() {
            // Waits for any of the three outcomes. started is asserted afterwards, so an outcome
            // without onStart fails the test.
            await(() -> result != null || json != null || errorCode != null);
            assertTrue(started);
            return this;
        }
    }

    /** A photo of one colour, stored by the storage service; its cdn url. */
    private String storedPhoto(Color color, int width, int height) throws Exception {
        // Every pixel gets the same colour, so the expected face colour is exactly that colour and
        // the face box is the whole image.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        backend.server.store("face.png", "image/png", png.toByteArray());
        return "https://cdn.upload.example/files/face.png";
    }

    @Test
    public void analysisOfAStoredPhotoGivesValuesThatFollowTheImage() throws Exception {
        HetSkinAnalysis.init(RuntimeEnvironment.getApplication(), "het-mx-prod", "het-secret-mx-prod");
        // RGB 200, 160, 140 is #c8a08c in hex, the expected facecolor; the image is 40 wide and 30
        // high.
        String url = storedPhoto(new Color(200, 160, 140), 40, 30);

        Heard heard = new Heard();
        HetSkinAnalysis.analysis(url, heard);
        SkinAnalysisResult result = heard.awaitEnd().result;
        assertNull(heard.errorMessage, heard.errorCode);
        assertEquals("#c8a08c", result.getFacecolor());
        // luma 169 of 255: 20 + 86 * 40 / 255
        assertEquals(Integer.valueOf(33), result.getSkinAge());
        // {0, 0, 40, 30} spans the whole 40x30 image.
        assertArrayEquals(new int[]{0, 0, 40, 30}, result.getOrgimageFaceLocation());
        assertEquals(url, result.getOriginalImageUrl());

        Heard raw = new Heard();
        // The extra true argument asks for raw JSON, delivered to onCompletedJson with code 0 and
        // the same colour under data.
        HetSkinAnalysis.analysis(url, raw, true);
        JSONObject json = new JSONObject(raw.awaitEnd().json);
        assertEquals(0, json.getInt("code"));
        assertEquals("#c8a08c", json.getJSONObject("data").getString("facecolor"));
    }

    @Test
    public void anEmptyUrlAndAWrongSecretEndInOnError() throws Exception {
        HetSkinAnalysis.init(RuntimeEnvironment.getApplication(), "het-mx-prod", "het-secret-mx-prod");
        Heard empty = new Heard();
        HetSkinAnalysis.analysis("", empty);
        // An empty url must end in onError with exactly this code; the message is not checked.
        assertEquals(Integer.valueOf(107005000), empty.awaitEnd().errorCode);

        // Calling init again with another secret changes the one used for signing. The server then
        // rejects the next analysis with "sign error", and no result arrives.
        HetSkinAnalysis.init(RuntimeEnvironment.getApplication(), "het-mx-prod", "not-the-secret");
        Heard wrong = new Heard();
        HetSkinAnalysis.analysis(storedPhoto(Color.WHITE, 4, 4), wrong);
        assertEquals("sign error", wrong.awaitEnd().errorMessage);
        assertNull(wrong.result);
    }
}

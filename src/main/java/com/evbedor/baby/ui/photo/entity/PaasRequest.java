/*
 * Builds request objects around an image: getInstance also sets a token and a fixed service id in
 * sid, while getSoutiInstance sets only the image and leaves token and sid null.
 */
package com.evbedor.baby.ui.photo.entity;

public class PaasRequest {
    public static final String API_KEY = "YOUR_PAAS_API_KEY";
    public static final String API_SECRET = "YOUR_PAAS_API_SECRET";

    public String token;
    public String sid;
    public String image;

    public static PaasRequest getInstance(String image, String token) {
        PaasRequest paasRequest = new PaasRequest();

        paasRequest.token = token;
        paasRequest.sid = "xueersi_ai_ocr_correct_calculation_all";
        paasRequest.image = image;

        return paasRequest;
    }

    public static PaasRequest getSoutiInstance(String image) {
        PaasRequest paasRequest = new PaasRequest();

        paasRequest.image = image;

        return paasRequest;
    }
}

// Stand-in for one Appnext ad: its title, icon address, store rating and button text.
package com.appnext.appnextsdk.API;

public class AppnextAd {
    private final String adTitle;
    private final String imageURL;
    private final String storeRating;
    private final String buttonText;

    public AppnextAd(String adTitle, String imageURL, String storeRating, String buttonText) {
        this.adTitle = adTitle;
        this.imageURL = imageURL;
        this.storeRating = storeRating;
        this.buttonText = buttonText;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getStoreRating() {
        return storeRating;
    }

    public String getButtonText() {
        return buttonText;
    }
}

/*
 * Holds app-wide settings that Gson fills from JSON, with each field's key given by
 * @SerializedName: the name of the currency, whether it is shown, a profile-survey flag, and a
 * nested Theme of styling values. The code here does nothing beyond storing these fields, so
 * anything that reads them must handle nulls for keys the server leaves out.
 */
package com.privinex.sdk.customization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class for looking up app configuration options, such as Customization(Theme) and Currency.
 */

public class AppConfig {
    @SerializedName("currencyName")
    public String currencyName;
    @SerializedName("showCurrency")
    public boolean showCurrency;
    /**
     * The JSON key is "isProfileSurveys", which differs from the field name, so renaming the field
     * is harmless but the annotation value must stay as it is.
     */
    @SerializedName("isProfileSurveys")
    public boolean profileSurveysEnabled;

    /**
     * Stays null when the response has no "customization" object, so callers must null-check it
     * before reading theme values.
     */
    @SerializedName("customization")
    public Theme customization;

    /**
     * Every theme value is kept as the raw string from the JSON, and nothing here parses it into a
     * colour or checks its format.
     */
    public class Theme implements Serializable {
        @SerializedName("header_background_color")
        public String headerBackgroundColor;
        @SerializedName("header_text_color")
        public String headerTextColor;
        @SerializedName("support_tab_background_static")
        public String supportTabBackgroundStatic;
        @SerializedName("offer_cards_offer_name_text")
        public String offerCardsOfferNameText;
        @SerializedName("offerwall_background_color")
        public String offerwallBackgroundColor;
        @SerializedName("offerwall_background_image")
        public String offerwallBackgroundImage;
        /**
         * The credit button and several other elements come in static/hover or static/on-press
         * pairs, so one element's styling is spread across two fields.
         */
        @SerializedName("offer_cards_credit_button_background_static")
        public String offerCardsCreditButtonBackgroundStatic;
        @SerializedName("offer_cards_credit_button_background_hover")
        public String offerCardsCreditButtonBackgroundHover;
        @SerializedName("offer_cards_credit_button_text_static")
        public String offerCardsCreditButtonTextStatic;
        @SerializedName("offer_cards_credit_button_text_hover")
        public String offerCardsCreditButtonTextHover;
        @SerializedName("offer_cards_special_offer_header_background")
        public String offerCardsSpecialOfferHeaderBackground;
        @SerializedName("offer_cards_special_offer_header_text")
        public String offerCardsSpecialOfferHeaderText;
        @SerializedName("support_tab_text_or_border_color_static")
        public String supportTabTextOrBorderColorStatic;
        @SerializedName("header_menu_icon_color_static")
        public String headerMenuIconColorStatic;
        @SerializedName("header_menu_icon_color_on_press")
        public String headerMenuIconColorOnPress;
        @SerializedName("general_button_support_email_send_static")
        public String generalButtonSupportEmailSendStatic;
        @SerializedName("general_button_support_email_send_on_press")
        public String generalButtonSupportEmailSendOnPress;
        @SerializedName("general_button_save_static")
        public String generalButtonSaveStatic;
        @SerializedName("general_button_save_on_press")
        public String generalButtonSaveOnPress;
    }
}

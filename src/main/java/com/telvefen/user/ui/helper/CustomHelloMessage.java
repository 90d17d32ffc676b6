package com.telvefen.user.ui.helper;

/**
 * Payload of a custom chat message, sent and read as JSON (Gson, field names as keys).
 * businessID picks the card CustomHelloTIMUIController draws: "song" is a gift (price), "text_link"
 * is a lawyer's document-service quote (text is the paper id, link the line the card shows).
 */
public class CustomHelloMessage {
    private String businessID;
    private String text;
    private String link;
    private String price;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

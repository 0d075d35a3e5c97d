/*
 * Holds a contact message: its type, title, text and the sender's email and phone, each set
 * through its own setter. The type has a setter but no getter in this class.
 */
package com.welsario.model.request.body;

public class BContactUs {

    private String type;

    private String title;

    private String text;

    private String email;

    private String phone;

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Public snake_case string fields; the visit start and end, paypoint and is_buy all arrive as
 * text.
 */
package com.bm.app.model;

/**
 * Visit time part of a doctor as the screens read it.
 */
public class DoctorTimepartDto {
    public String dtp_id;
    public String u_id;
    public String vis_startdatetime;
    public String vis_enddatetime;
    public String paypoint;
    public String createdatetime;
    public String is_buy;
}

/*
 * Holds the details of one order as a mutable data holder. It has top-level order fields plus two
 * nested records, a ServiceinfoBean and a LawyerBean, reached through getServiceinfo and
 * getLawyer. Every accessor only reads or writes its own field, with no validation, conversion or
 * cross-field logic, so callers can fill and read it in any order. Several raw values sit beside a
 * separate *_text string, and nothing here derives one from the other. Until a setter runs, int
 * fields read as 0 and String or object fields read as null.
 */
package com.telvefen.user.model;

/**
 * Unlike PaperConfimBean and UserDataBean, this class does not implement Serializable, and neither
 * do its nested classes. Instances therefore cannot go through Java object serialization as they
 * stand.
 */
public class OrderDetailBean {

    private int id;
    /**
     * This int code has a display string held separately in service_type_text, and setting one
     * never updates the other.
     */
    private int service_type;
    private String order_no;
    private int uid;
    private int lid;
    /**
     * question_type is paired with question_type_text in the same way: the two are written
     * independently and may disagree.
     */
    private int question_type;
    private String question_content;
    private int pay_type;
    /**
     * total_price, pay_price and coupon_money are Strings while coupon_price is an int. Any sum or
     * difference across them needs parsing first, and a null string here means the value was never
     * set.
     */
    private String total_price;
    private String pay_price;
    private String pay_status;
    /**
     * pay_time is an int paired with pay_time_text. A caller that changes the time must also set
     * the text for the two to match.
     */
    private int pay_time;
    /**
     * order_status is already a String, yet it has its own order_status_text as well. Both are set
     * separately and nothing keeps them equal.
     */
    private String order_status;
    private String refund_status;
    private int order_time;
    private int finish_time;
    private int refund_time;
    private String comment_status;
    private int comment_time;
    private String transaction_id;
    /**
     * notify, is_first and invoiced are plain ints with no range check, so their setters accept
     * any int value, including negatives.
     */
    private int notify;
    /**
     * createtime and expiretime each have a matching *_text field that this class never fills in
     * from the int.
     */
    private int createtime;
    private int updatetime;
    private int expiretime;
    private int coupon_id;
    private String coupon_money;
    private int is_first;
    private String admin_note;
    private int invoiced;
    /**
     * Unlike the other time fields, deletetime is a String, so an unset value reads as null rather
     * than 0.
     */
    private String deletetime;
    private String question_type_text;
    /**
     * The nested service record stays null until setServiceinfo runs, so code reading through it
     * must check for null first.
     */
    private ServiceinfoBean serviceinfo;
    /**
     * coupon_price is an int, while coupon_money is a String. They are separate fields, and
     * neither is computed from the other.
     */
    private int coupon_price;
    /**
     * The nested lawyer record is null until setLawyer runs, just like serviceinfo.
     */
    private LawyerBean lawyer;
    private String createtime_text;
    private String pay_time_text;
    private String service_type_text;
    private String order_status_text;
    private String expiretime_text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * Stores the string exactly as given, with no trimming or format check. An empty string and
     * null are both kept as they are.
     */
    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    /**
     * As with total_price, nothing here checks that pay_price is a number or relates it to
     * total_price or coupon_money.
     */
    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public int getOrder_time() {
        return order_time;
    }

    public void setOrder_time(int order_time) {
        this.order_time = order_time;
    }

    public int getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(int finish_time) {
        this.finish_time = finish_time;
    }

    public int getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(int refund_time) {
        this.refund_time = refund_time;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public int getComment_time() {
        return comment_time;
    }

    public void setComment_time(int comment_time) {
        this.comment_time = comment_time;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public int getCreatetime() {
        return createtime;
    }

    /**
     * This does not refresh createtime_text, so callers that change the time should set both.
     */
    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public int getExpiretime() {
        return expiretime;
    }

    /**
     * expiretime_text is not recalculated here. A changed expiretime leaves the old text in place
     * until setExpiretime_text is called.
     */
    public void setExpiretime(int expiretime) {
        this.expiretime = expiretime;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public void setAdmin_note(String admin_note) {
        this.admin_note = admin_note;
    }

    public int getInvoiced() {
        return invoiced;
    }

    public void setInvoiced(int invoiced) {
        this.invoiced = invoiced;
    }

    public String getDeletetime() {
        return deletetime;
    }

    /**
     * Accepts any string, including null, since deletetime is the only time value stored as text.
     */
    public void setDeletetime(String deletetime) {
        this.deletetime = deletetime;
    }

    public String getQuestion_type_text() {
        return question_type_text;
    }

    public void setQuestion_type_text(String question_type_text) {
        this.question_type_text = question_type_text;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this order too.
     */
    public ServiceinfoBean getServiceinfo() {
        return serviceinfo;
    }

    /**
     * Keeps the caller's object rather than a copy. A later change by the caller is visible here,
     * and passing null clears the nested record.
     */
    public void setServiceinfo(ServiceinfoBean serviceinfo) {
        this.serviceinfo = serviceinfo;
    }

    public int getCoupon_price() {
        return coupon_price;
    }

    /**
     * No relation to coupon_id or coupon_money is enforced; any int is stored.
     */
    public void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    /**
     * Returns the shared LawyerBean reference, not a copy.
     */
    public LawyerBean getLawyer() {
        return lawyer;
    }

    /**
     * Stores the given reference directly; null removes the lawyer record.
     */
    public void setLawyer(LawyerBean lawyer) {
        this.lawyer = lawyer;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }

    public void setCreatetime_text(String createtime_text) {
        this.createtime_text = createtime_text;
    }

    public String getPay_time_text() {
        return pay_time_text;
    }

    public void setPay_time_text(String pay_time_text) {
        this.pay_time_text = pay_time_text;
    }

    public String getService_type_text() {
        return service_type_text;
    }

    /**
     * Setting service_type_text leaves service_type unchanged, so the code and its text can drift
     * apart if only one is written.
     */
    public void setService_type_text(String service_type_text) {
        this.service_type_text = service_type_text;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    /**
     * order_status_text is a separate copy from order_status; both must be set to stay consistent.
     */
    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getExpiretime_text() {
        return expiretime_text;
    }

    public void setExpiretime_text(String expiretime_text) {
        this.expiretime_text = expiretime_text;
    }

    /**
     * As a static nested type, it can be created without an OrderDetailBean and the same instance
     * can be attached to several orders. It holds only plain fields with pass-through accessors.
     */
    public static class ServiceinfoBean {

        private int id;
        private String name;
        private String namerec;
        private String content;
        private String contentrec;
        private String tip;
        private String tip2;
        /**
         * price is a String here, like the order's amount fields, so it needs parsing before any
         * arithmetic.
         */
        private String price;
        /**
         * weigh is a plain int with no range check, and the class imposes no ordering on it.
         */
        private int weigh;
        private String image;
        private String content_image;
        /**
         * range and range_unit are independent ints. Nothing checks that they are consistent, so a
         * caller updating one should update the other.
         */
        private int range;
        private int range_unit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamerec() {
            return namerec;
        }

        public void setNamerec(String namerec) {
            this.namerec = namerec;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentrec() {
            return contentrec;
        }

        public void setContentrec(String contentrec) {
            this.contentrec = contentrec;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTip2() {
            return tip2;
        }

        public void setTip2(String tip2) {
            this.tip2 = tip2;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getWeigh() {
            return weigh;
        }

        public void setWeigh(int weigh) {
            this.weigh = weigh;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent_image() {
            return content_image;
        }

        public void setContent_image(String content_image) {
            this.content_image = content_image;
        }

        public int getRange() {
            return range;
        }

        public void setRange(int range) {
            this.range = range;
        }

        public int getRange_unit() {
            return range_unit;
        }

        public void setRange_unit(int range_unit) {
            this.range_unit = range_unit;
        }
    }

    /**
     * A static nested record of the lawyer attached to an order. Only id and uid are ints; every
     * other field, including counts, prices, commissions, the rate and timestamps, is a String.
     */
    public static class LawyerBean {

        private int id;
        private int uid;
        private String nickname;
        private String avatar;
        /**
         * sex_data, verify_data, profile_data and status_data are free-form strings. No set of
         * allowed values is checked by these setters.
         */
        private String sex_data;
        private String mobile;
        private String tel;
        private String area_id;
        private String address;
        private String education;
        private String lawfirm;
        private String workyear;
        private String idnum;
        private String idcardA_image;
        private String idcardB_image;
        private String license;
        private String agency;
        private String professional_field;
        private String good_at_list;
        private String license_date;
        private String license_image;
        private String verify_data;
        private String profile_data;
        private String favorable_rate;
        /**
         * service_num, favor_num and zan_num are Strings, so comparing or sorting them as text
         * puts "10" before "9". Parse them to numbers first.
         */
        private String service_num;
        private String favor_num;
        private String zan_num;
        /**
         * The four price strings are stored separately, and none is derived from the order's own
         * price fields.
         */
        private String text_price;
        private String tel_price;
        private String video_price;
        private String private_price;
        /**
         * The four commission figures are independent strings. No total is computed from the
         * others here, so total_commission is whatever value was last set.
         */
        private String total_commission;
        private String dong_commission;
        private String can_commission;
        private String apply_commission;
        /**
         * ratio is kept as text, so any multiplication with a commission or price requires parsing
         * both values.
         */
        private String ratio;
        private String atwork;
        /**
         * The lawyer's createtime and updatetime are Strings, while the order's fields with the
         * same names are ints. Values cannot be copied between them without conversion.
         */
        private String createtime;
        private String updatetime;
        private String status_data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex_data() {
            return sex_data;
        }

        public void setSex_data(String sex_data) {
            this.sex_data = sex_data;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getLawfirm() {
            return lawfirm;
        }

        public void setLawfirm(String lawfirm) {
            this.lawfirm = lawfirm;
        }

        public String getWorkyear() {
            return workyear;
        }

        public void setWorkyear(String workyear) {
            this.workyear = workyear;
        }

        public String getIdnum() {
            return idnum;
        }

        public void setIdnum(String idnum) {
            this.idnum = idnum;
        }

        public String getIdcardA_image() {
            return idcardA_image;
        }

        public void setIdcardA_image(String idcardA_image) {
            this.idcardA_image = idcardA_image;
        }

        public String getIdcardB_image() {
            return idcardB_image;
        }

        public void setIdcardB_image(String idcardB_image) {
            this.idcardB_image = idcardB_image;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getAgency() {
            return agency;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public String getProfessional_field() {
            return professional_field;
        }

        public void setProfessional_field(String professional_field) {
            this.professional_field = professional_field;
        }

        public String getGood_at_list() {
            return good_at_list;
        }

        public void setGood_at_list(String good_at_list) {
            this.good_at_list = good_at_list;
        }

        public String getLicense_date() {
            return license_date;
        }

        public void setLicense_date(String license_date) {
            this.license_date = license_date;
        }

        public String getLicense_image() {
            return license_image;
        }

        public void setLicense_image(String license_image) {
            this.license_image = license_image;
        }

        public String getVerify_data() {
            return verify_data;
        }

        public void setVerify_data(String verify_data) {
            this.verify_data = verify_data;
        }

        public String getProfile_data() {
            return profile_data;
        }

        public void setProfile_data(String profile_data) {
            this.profile_data = profile_data;
        }

        public String getFavorable_rate() {
            return favorable_rate;
        }

        public void setFavorable_rate(String favorable_rate) {
            this.favorable_rate = favorable_rate;
        }

        public String getService_num() {
            return service_num;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        public String getFavor_num() {
            return favor_num;
        }

        public void setFavor_num(String favor_num) {
            this.favor_num = favor_num;
        }

        public String getZan_num() {
            return zan_num;
        }

        public void setZan_num(String zan_num) {
            this.zan_num = zan_num;
        }

        public String getText_price() {
            return text_price;
        }

        public void setText_price(String text_price) {
            this.text_price = text_price;
        }

        public String getTel_price() {
            return tel_price;
        }

        public void setTel_price(String tel_price) {
            this.tel_price = tel_price;
        }

        public String getVideo_price() {
            return video_price;
        }

        public void setVideo_price(String video_price) {
            this.video_price = video_price;
        }

        public String getPrivate_price() {
            return private_price;
        }

        public void setPrivate_price(String private_price) {
            this.private_price = private_price;
        }

        public String getTotal_commission() {
            return total_commission;
        }

        public void setTotal_commission(String total_commission) {
            this.total_commission = total_commission;
        }

        public String getDong_commission() {
            return dong_commission;
        }

        public void setDong_commission(String dong_commission) {
            this.dong_commission = dong_commission;
        }

        public String getCan_commission() {
            return can_commission;
        }

        public void setCan_commission(String can_commission) {
            this.can_commission = can_commission;
        }

        public String getApply_commission() {
            return apply_commission;
        }

        public void setApply_commission(String apply_commission) {
            this.apply_commission = apply_commission;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getAtwork() {
            return atwork;
        }

        public void setAtwork(String atwork) {
            this.atwork = atwork;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getStatus_data() {
            return status_data;
        }

        /**
         * Like every setter in this class, it stores the value unchanged, so null is accepted.
         */
        public void setStatus_data(String status_data) {
            this.status_data = status_data;
        }
    }
}

/*
 * Holds one case or order record as plain mutable state: a top-level bean with private fields and
 * a public getter and setter for each, plus a static nested bean for an attached lawyer record,
 * reached through getLawyer and setLawyer. No method computes, validates or converts anything.
 * Each getter returns exactly what the matching setter last stored, and unset fields keep Java
 * defaults (0 for int, null for references). Both classes have only the implicit public
 * no-argument constructor, so a reflection-based mapper can create them and fill them through the
 * setters in any order.
 */
package com.telvefen.user.model;

/**
 * Accessor names keep the underscored field spelling (getService_type, setOrder_no). Under
 * JavaBeans introspection the property names are therefore the field names exactly, so renaming a
 * field or its accessors changes the key that any name-based mapper matches against.
 */
public class CaseDetailBean {
    /**
     * Distinct from lawyer.id. The nested bean has its own id, uid, createtime and updatetime
     * fields, and nothing here keeps the two sets in step with each other.
     */
    private int id;
    /**
     * Stored as an int with no range check. The readable form is held separately in
     * service_type_text and is never derived from this value here.
     */
    private int service_type;
    private String order_no;
    private int uid;
    private int lid;
    /**
     * Typed as Object, so any value can be stored, including null. Callers must test its runtime
     * type before casting, because the accessors do no conversion.
     */
    private Object question_type;
    private String question_content;
    private int pay_type;
    /**
     * total_price, pay_price and coupon_money are kept as Strings, so this class does no
     * arithmetic on them. A caller summing or comparing amounts has to parse them first and handle
     * null or non-numeric text.
     */
    private String total_price;
    private String pay_price;
    /**
     * pay_status, order_status, refund_status and comment_status are Strings, while pay_type and
     * service_type are ints. Compare each with a value of the type it has here, because an int
     * literal will never equal a String field.
     */
    private String pay_status;
    /**
     * The int fields from pay_time through updatetime hold whatever int is set and are 0 when
     * never set. A value of 0 therefore cannot be told apart from an explicitly stored zero.
     */
    private int pay_time;
    private String order_status;
    private String refund_status;
    private int order_time;
    private int finish_time;
    private int refund_time;
    private String comment_status;
    private int comment_time;
    private String transaction_id;
    private int notify;
    private int createtime;
    private int updatetime;
    /**
     * expiretime, deletetime, chat_expire and gift_id are Object rather than int, so unlike the
     * other time-like fields they can be null. They need a null check before unboxing or casting.
     */
    private Object expiretime;
    private int coupon_id;
    private String coupon_money;
    /**
     * An int rather than a boolean, so any int can be stored. Code reading it as a flag has to
     * decide how values other than 0 and 1 are treated.
     */
    private int is_first;
    private String admin_note;
    private int invoiced;
    private Object deletetime;
    private Object chat_expire;
    private Object gift_id;
    private int type;
    /**
     * The fields ending in _text are independent Strings. Setting createtime, pay_time,
     * service_type, order_status, expiretime or question_type does not update the matching text,
     * so both must be set together if they are meant to agree.
     */
    private String question_type_text;
    private String serviceinfo;
    /**
     * An int, unlike coupon_money, which is a String. Any conversion between the two is left to
     * callers.
     */
    private int coupon_price;
    /**
     * Null until setLawyer is called, so callers must check it before reading any lawyer fields.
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

    /**
     * Returns the stored Object unchanged. For example, if a mapper put the Integer 3 here, the
     * caller receives an Integer and must cast it, whereas a String "3" would need parsing
     * instead.
     */
    public Object getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Object question_type) {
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

    /**
     * Returns the raw text. A value such as "100.00" must be parsed into a numeric type before it
     * can be used in arithmetic.
     */
    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPay_price() {
        return pay_price;
    }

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

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * May return null or an object of any type, since setExpiretime accepts Object.
     * expiretime_text is not derived from it.
     */
    public Object getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(Object expiretime) {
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

    public Object getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(Object deletetime) {
        this.deletetime = deletetime;
    }

    public Object getChat_expire() {
        return chat_expire;
    }

    public void setChat_expire(Object chat_expire) {
        this.chat_expire = chat_expire;
    }

    public Object getGift_id() {
        return gift_id;
    }

    public void setGift_id(Object gift_id) {
        this.gift_id = gift_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion_type_text() {
        return question_type_text;
    }

    public void setQuestion_type_text(String question_type_text) {
        this.question_type_text = question_type_text;
    }

    public String getServiceinfo() {
        return serviceinfo;
    }

    public void setServiceinfo(String serviceinfo) {
        this.serviceinfo = serviceinfo;
    }

    public int getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    /**
     * Returns the same LawyerBean instance last passed to setLawyer, not a copy. Changes made
     * through the returned object are visible to every holder of this bean.
     */
    public LawyerBean getLawyer() {
        return lawyer;
    }

    /**
     * Stores the reference as given, with no copy and no null check. Passing null detaches the
     * lawyer.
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

    public void setService_type_text(String service_type_text) {
        this.service_type_text = service_type_text;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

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
     * A static nested bean, so it can be created without an enclosing CaseDetailBean instance.
     * This lets a reflection-based mapper build it on its own and then pass it to setLawyer. Like
     * the outer class, it only stores values: every getter returns what its setter last stored.
     */
    public static class LawyerBean {
        /**
         * Separate from the outer id and uid. A lawyer record and the case record it is attached
         * to each carry their own values.
         */
        private int id;
        private int uid;
        private String nickname;
        private String avatar;
        private String sex_data;
        private String mobile;
        private String tel;
        /**
         * area_id, workyear and the counters further down are ints that default to 0 when never
         * set. Nothing here checks that they are non-negative.
         */
        private int area_id;
        private String address;
        private String education;
        private String lawfirm;
        private int workyear;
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
        /**
         * Held as an int, so a fractional rate would have to be rounded before it is stored here.
         */
        private int favorable_rate;
        private int service_num;
        private int favor_num;
        private int zan_num;
        /**
         * The four price fields and the commission fields that follow are Strings kept exactly as
         * set. Any totals or comparisons need parsing by the caller.
         */
        private String text_price;
        private String tel_price;
        private String video_price;
        private String private_price;
        private String total_commission;
        private String dong_commission;
        private String can_commission;
        private String apply_commission;
        /**
         * A String like the prices, so applying it to an amount requires parsing both values
         * first.
         */
        private String ratio;
        /**
         * A plain int with no restriction to particular values.
         */
        private int atwork;
        /**
         * The lawyer's own createtime and updatetime, unrelated to the outer fields with the same
         * names.
         */
        private int createtime;
        private int updatetime;
        private String status_data;
        private String txuserid;
        /**
         * Kept as an opaque String. This class neither builds nor checks it, so its format depends
         * entirely on whatever fills it.
         */
        private String txsig;
        /**
         * An int that defaults to 0. Nothing here compares it with the current time.
         */
        private int txexpire;
        private String remark;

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

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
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

        public int getWorkyear() {
            return workyear;
        }

        public void setWorkyear(int workyear) {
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

        public int getFavorable_rate() {
            return favorable_rate;
        }

        public void setFavorable_rate(int favorable_rate) {
            this.favorable_rate = favorable_rate;
        }

        public int getService_num() {
            return service_num;
        }

        public void setService_num(int service_num) {
            this.service_num = service_num;
        }

        public int getFavor_num() {
            return favor_num;
        }

        public void setFavor_num(int favor_num) {
            this.favor_num = favor_num;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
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

        public int getAtwork() {
            return atwork;
        }

        public void setAtwork(int atwork) {
            this.atwork = atwork;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public String getStatus_data() {
            return status_data;
        }

        public void setStatus_data(String status_data) {
            this.status_data = status_data;
        }

        /**
         * Stored and returned as plain text. No code here ties txuserid, txsig and txexpire
         * together.
         */
        public String getTxuserid() {
            return txuserid;
        }

        public void setTxuserid(String txuserid) {
            this.txuserid = txuserid;
        }

        public String getTxsig() {
            return txsig;
        }

        public void setTxsig(String txsig) {
            this.txsig = txsig;
        }

        public int getTxexpire() {
            return txexpire;
        }

        public void setTxexpire(int txexpire) {
            this.txexpire = txexpire;
        }

        /**
         * remark follows the same store-and-return pattern as every other field, with no trimming
         * and no null handling.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

/*
 * Holds one parsed result made of a payment amount, a gift record and a lawyer record. Each is
 * reached through plain getters and setters that store and return values as given, with no checks
 * and nothing derived. The outer object only groups the two records. GiftBean and LawyerBean are
 * static nested classes, so either can be built, passed on or serialized without an outer
 * instance. Every field keeps its Java default, null for references and 0 for ints, until it is
 * assigned, and no setter touches any field but its own.
 */
package com.telvefen.user.model;

import java.io.Serializable;

/**
 * Only the nested classes implement Serializable. Java serialization can therefore write a
 * GiftBean or LawyerBean on its own, while writing this outer object directly throws
 * NotSerializableException.
 */
public class GiftSureBean {
    /**
     * The amount is kept as text, so any arithmetic needs a parse first. A null or non-numeric
     * string fails at that parse, never here; for example, Double.parseDouble("abc") throws
     * NumberFormatException.
     */
    private String pay_price;
    /**
     * Both records start as null, so code reading getGift().getName() or getLawyer().getNickname()
     * must check for null first or it throws NullPointerException.
     */
    private GiftBean gift;
    private LawyerBean lawyer;

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public LawyerBean getLawyer() {
        return lawyer;
    }

    public void setLawyer(LawyerBean lawyer) {
        this.lawyer = lawyer;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes that id, and bytes written before the change then fail
     * to read back with InvalidClassException.
     */
    public static class GiftBean implements Serializable {
        private int id;
        private String name;
        private String image;
        /**
         * show_price and price are two independent strings. Setting one leaves the other as it
         * was, and nothing here checks that either holds a number.
         */
        private String show_price;
        private String price;
        private int weigh;
        /**
         * Declared as Object, so it accepts any value, including null. When a GiftBean goes
         * through Java serialization, the value held here must itself be Serializable, or writing
         * fails with NotSerializableException.
         */
        private Object deletetime;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getShow_price() {
            return show_price;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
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

        /**
         * Callers get back a plain Object and must test it with instanceof before casting; a cast
         * to the wrong type throws ClassCastException.
         */
        public Object getDeletetime() {
            return deletetime;
        }

        public void setDeletetime(Object deletetime) {
            this.deletetime = deletetime;
        }
    }

    /**
     * Serializable under the same derived-serialVersionUID rule as GiftBean. Its fields sit in two
     * blocks, one before the accessors and one after them. Java lets members appear in any order,
     * so the split changes nothing about how fields are read or written, and a new field may go in
     * either block.
     */
    public static class LawyerBean implements Serializable{
        private int id;
        private int uid;
        private String nickname;
        private String avatar;
        private String sex_data;
        private String mobile;
        private String tel;
        /**
         * Defaults to 0 when never set, which reads the same as a real area_id of 0; the int type
         * leaves no way to mark it absent.
         */
        private int area_id;
        private String address;
        private String education;
        private String lawfirm;
        /**
         * Plain int with no range check; a negative value is stored and returned as given.
         */
        private int workyear;
        private String idnum;
        /**
         * The A and B image strings are stored separately and as given; nothing here checks that
         * either is non-empty.
         */
        private String idcardA_image;
        private String idcardB_image;
        private String license;
        private String agency;
        private String professional_field;
        private String good_at_list;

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

        /**
         * The field read here is declared further down in the second block; a method body may
         * refer to a field declared later in the class.
         */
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

        /**
         * Whole number only, so a fractional value must be rounded or truncated before it reaches
         * the setter; for example, 97.5 has to become 97 or 98.
         */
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

        /**
         * The four price fields here are strings, unlike the float prices in OrderConfigBean, so
         * comparing them with those needs a parse first.
         */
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

        /**
         * The four commission strings are independent. No method sums them or checks one against
         * another, so any relation among total_commission, dong_commission, can_commission and
         * apply_commission is kept only by whatever sets them.
         */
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

        /**
         * As an int this holds at most 2147483647. Narrowing a larger long wraps around; for
         * example, (int) 3000000000L is -1294967296.
         */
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
         * txuserid, txsig and txexpire are set by three separate setters; nothing here keeps them
         * in step with one another.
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Each switch_* field is a plain int with no range check, so any value is stored as given,
         * and its meaning is left to the code that reads it.
         */
        public int getSwitch_notice() {
            return switch_notice;
        }

        public void setSwitch_notice(int switch_notice) {
            this.switch_notice = switch_notice;
        }

        public int getSwitch_shock() {
            return switch_shock;
        }

        public void setSwitch_shock(int switch_shock) {
            this.switch_shock = switch_shock;
        }

        public int getSwitch_sound() {
            return switch_sound;
        }

        public void setSwitch_sound(int switch_sound) {
            this.switch_sound = switch_sound;
        }

        /**
         * Second field block, backing the accessors above. These are ordinary instance fields like
         * the first block and share its Serializable handling.
         */
        private String license_date;
        private String license_image;
        private String verify_data;
        private String profile_data;
        private int favorable_rate;
        private int service_num;
        private int favor_num;
        private int zan_num;
        private String text_price;
        private String tel_price;
        private String video_price;
        private String private_price;
        private String total_commission;
        private String dong_commission;
        private String can_commission;
        private String apply_commission;
        private String ratio;
        private int atwork;
        /**
         * createtime and updatetime default to 0 when never assigned.
         */
        private int createtime;
        private int updatetime;
        private String status_data;
        private String txuserid;
        private String txsig;
        private int txexpire;
        private String remark;
        private int switch_notice;
        private int switch_shock;
        private int switch_sound;
    }
}

/*
 * Groups in one object a featured lawyer record, a list of banner entries, a list of lawyer
 * records, and two strings, logo and title. Each is reached through plain getters and setters that
 * store and return references as given. BannerBean plugs into the XBanner library by extending
 * SimpleBannerInfo and overriding getXBannerUrl, so a list of BannerBean can be handed to that
 * banner view as it is. myLawyerBean is a flat record of lawyer fields plus lastchat. Nothing is
 * computed or checked, and every field stays null or 0 until assigned.
 */
package com.telvefen.user.model;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.util.List;

public class HomeBean {
    /**
     * hotlawyer holds a single LawyerBean, while mylawyer holds myLawyerBean items. The two are
     * different classes, so a record can't move from one to the other without copying its fields.
     */
    private LawyerBean hotlawyer;
    /**
     * Null until setBanner runs, so code that loops over getBanner() must check for null first; an
     * empty list simply yields no banners.
     */
    private List<BannerBean> banner;
    private List<myLawyerBean> mylawyer;
    private String logo;
    private String title;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes what this HomeBean holds.
     */
    public List<myLawyerBean> getMylawyer() {
        return mylawyer;
    }

    public void setMylawyer(List<myLawyerBean> mylawyer) {
        this.mylawyer = mylawyer;
    }

    /**
     * logo and title are plain strings returned as stored, null until their setters run.
     */
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LawyerBean getHotlawyer() {
        return hotlawyer;
    }

    public void setHotlawyer(LawyerBean hotlawyer) {
        this.hotlawyer = hotlawyer;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getBanner().
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }


    /**
     * Only getXBannerUrl is overridden; every other member comes from SimpleBannerInfo unchanged.
     */
    public static class BannerBean extends SimpleBannerInfo {
        private String image;
        /**
         * Plain int with no constraints; what each type value leads to is decided by the code that
         * handles a banner, not here.
         */
        private int type;
        private String url;

        /**
         * When image is null, getXBannerUrl below returns null too, since it hands back this field
         * unchanged.
         */
        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * XBanner loads the banner picture from the value returned here: the image field, while url
         * is the link target a click opens.
         */
        @Override
        public Object getXBannerUrl() {
            return image;
        }
    }

    /**
     * Holds most of the same fields as GiftSureBean.LawyerBean, without remark and the three
     * switch_* fields, plus lastchat. The two classes share no supertype, so neither can be
     * assigned to the other. Unlike that class, this one does not implement Serializable, so Java
     * serialization of it throws NotSerializableException. Its lowercase name is used as it
     * stands, as in HomeBean.myLawyerBean inside generic types.
     */
    public static class myLawyerBean {
        private int id;
        private int uid;
        private String nickname;
        private String avatar;
        private String sex_data;
        private String mobile;
        private String tel;
        /**
         * Defaults to 0 when never set, the same as a real area_id of 0.
         */
        private int area_id;
        private String address;
        private String education;
        private String lawfirm;
        /**
         * Plain int; a negative or zero value is stored as given.
         */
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
         * favorable_rate, service_num, favor_num and zan_num are whole numbers with no range
         * check, so any int, including a negative one, is kept as given.
         */
        private int favorable_rate;
        private int service_num;
        private int favor_num;
        private int zan_num;
        /**
         * Prices and commissions in this class are strings, so sums or comparisons need each value
         * parsed first, and parsing a null or non-numeric one throws.
         */
        private String text_price;
        private String tel_price;
        private String video_price;
        private String private_price;
        /**
         * The commission fields are declared in a different order from their accessors; field
         * order here has no effect on how any accessor behaves.
         */
        private String total_commission;
        private String can_commission;
        private String apply_commission;
        private String dong_commission;
        private String ratio;
        private int atwork;
        /**
         * createtime and updatetime are ints, capped at 2147483647, and read as 0 when never set.
         */
        private int createtime;
        private int updatetime;
        private String status_data;
        /**
         * txuserid, txsig and txexpire are set independently; nothing ties the three together.
         */
        private String txuserid;
        private String txsig;
        private int txexpire;
        /**
         * lastchat is the one field here that GiftSureBean.LawyerBean lacks; it is a plain string
         * and stays null until assigned.
         */
        private String lastchat;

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

        /**
         * text_price, tel_price, video_price and private_price are returned exactly as stored; no
         * default price is filled in when one is null.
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

        /**
         * Returns the stored int as is; the class attaches no meaning to particular atwork values.
         */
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
         * Returns null until setLastchat runs, so display code needs a null check or a fallback
         * text.
         */
        public String getLastchat() {
            return lastchat;
        }

        public void setLastchat(String lastchat) {
            this.lastchat = lastchat;
        }
    }

}

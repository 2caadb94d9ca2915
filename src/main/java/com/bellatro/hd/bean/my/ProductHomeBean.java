/*
 * Holds status, message and a ContentBean with two lists: goods classes and page modules. Each
 * module (GoodsPageInfoListBean) carries int codes for style, subModuleType and classifyShow, plus
 * its own list of goods records. The page is therefore a two-level tree: modules, then the goods
 * inside each one. Class rows have the same id/classifyName/selected shape as
 * GoodsTypeBean.ContentBean but are a separate type, so one cannot be assigned to the other. Every
 * list is null when omitted.
 */
package com.bellatro.hd.bean.my;

import java.util.List;

/**
 * Reply of /goods/getGoodsPageInfo: the goods classes and the modules of the mall home; selected is
 * the class bar's own mark.
 */
public class ProductHomeBean {

    private int status;
    private String message;
    private ContentBean content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<GoodsClassifyListBean> goodsClassifyList;
        /**
         * Modules stay in the order they arrive; nothing in this class sorts them.
         */
        private List<GoodsPageInfoListBean> goodsPageInfoList;

        public List<GoodsClassifyListBean> getGoodsClassifyList() {
            return goodsClassifyList;
        }

        public void setGoodsClassifyList(List<GoodsClassifyListBean> goodsClassifyList) {
            this.goodsClassifyList = goodsClassifyList;
        }

        public List<GoodsPageInfoListBean> getGoodsPageInfoList() {
            return goodsPageInfoList;
        }

        public void setGoodsPageInfoList(List<GoodsPageInfoListBean> goodsPageInfoList) {
            this.goodsPageInfoList = goodsPageInfoList;
        }

        public static class GoodsClassifyListBean {

            private int id;
            private String classifyName;
            /**
             * Starts false on every class. The class bar sets it and must clear the previous mark
             * to keep a single class selected.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class GoodsPageInfoListBean {

            /**
             * style, subModuleType and classifyShow are int codes whose meanings are not defined
             * in this class. Each reads 0 when the reply omits it, so 0 cannot be told apart from
             * an absent key.
             */
            private int style;
            private int subModuleType;
            private int classifyShow;
            /**
             * Null when the module has no goods block, so a caller must check it before iterating;
             * an empty list iterates zero times.
             */
            private List<GoodsPageDetailRecordListBean> goodsPageDetailRecordList;

            public int getStyle() {
                return style;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public int getSubModuleType() {
                return subModuleType;
            }

            public void setSubModuleType(int subModuleType) {
                this.subModuleType = subModuleType;
            }

            public int getClassifyShow() {
                return classifyShow;
            }

            public void setClassifyShow(int classifyShow) {
                this.classifyShow = classifyShow;
            }

            public List<GoodsPageDetailRecordListBean> getGoodsPageDetailRecordList() {
                return goodsPageDetailRecordList;
            }

            public void setGoodsPageDetailRecordList(List<GoodsPageDetailRecordListBean> goodsPageDetailRecordList) {
                this.goodsPageDetailRecordList = goodsPageDetailRecordList;
            }

            /**
             * One goods record. Unlike the class rows it has no local mark, so every field comes
             * from the reply.
             */
            public static class GoodsPageDetailRecordListBean {

                private String goodsName;
                /**
                 * Reads 0.0 when omitted, so a missing price and a price of zero look the same.
                 */
                private double goodsPrice;
                private String goodsDesc;
                private String frontCoverUrl;
                /**
                 * A second image URL alongside frontCoverUrl. LessonProductbean rows have neither
                 * this field nor goodsDesc, so the two row types cannot stand in for each other.
                 */
                private String backgroundUrl;
                /**
                 * Kept as text; nothing here validates it before a caller opens it.
                 */
                private String goodsLink;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsDesc() {
                    return goodsDesc;
                }

                public void setGoodsDesc(String goodsDesc) {
                    this.goodsDesc = goodsDesc;
                }

                public String getFrontCoverUrl() {
                    return frontCoverUrl;
                }

                public void setFrontCoverUrl(String frontCoverUrl) {
                    this.frontCoverUrl = frontCoverUrl;
                }

                public String getBackgroundUrl() {
                    return backgroundUrl;
                }

                public void setBackgroundUrl(String backgroundUrl) {
                    this.backgroundUrl = backgroundUrl;
                }

                public String getGoodsLink() {
                    return goodsLink;
                }

                public void setGoodsLink(String goodsLink) {
                    this.goodsLink = goodsLink;
                }
            }
        }
    }
}

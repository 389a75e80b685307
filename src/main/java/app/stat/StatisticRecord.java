/*
 * Holds one statistic event: its type, millisecond time, business tag, page (session) id and a
 * data string, as stored in one database row.
 */
package app.stat;

/** 统计记录 记录数据库中每一条数据
 */
public class StatisticRecord {
    /**
     * Codes are what the database stores in column ot; changing a code makes rows written earlier
     * read back as a different type.
     */
    public enum OpType {
        OTMapLoad(0),
        OTKeySearch(1),
        OTMapRoute(2);

        private int code;
        OpType(int i) {
            this.code = i;
        }
        public  int getCode() {
            return code;
        }

        /**
         * Unknown codes return null rather than throwing.
         */
        public static OpType fromCode(int code) {
            switch (code) {
                case 0: return OTMapLoad;
                case 1: return OTKeySearch;
                case 2: return OTMapRoute;
            }
            return null;
        }
    };

    private OpType type;
    private double optTime; //时间戳
    private String businessId;
    private String pageId;
    /**
     * Search keyword, POI id, or an empty string for map loads.
     */
    private String data;

    public String getBusinessId() {
        return businessId;
    }

    public void setOptTime(double optTime) {
        this.optTime = optTime;
    }

    public void setType(OpType type) {
        this.type = type;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public double getOptTime() {
        return optTime;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public OpType getType() {
        return type;
    }

    public String getPageId() {
        return pageId;
    }
}

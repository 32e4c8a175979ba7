/*
 * Holds five String fields describing an externally signed-in account, each with a plain getter
 * and setter and no checks. Nothing is set at construction, so any field stays null until its
 * setter runs. toString prints every field in quotes for logging.
 */
package todaynews.iseeyou.com.commonlib.base;

public class ThirdLoginBean extends SBean {

    private String thirdNo;
    private String thirdNickName;
    private String thirdUrl;
    private String sex;
    private String thirdType;

    @Override
    public String toString() {
        // A field that was never set prints as the text null inside its quotes, for example
        // thirdNo='null'.
        return "ThirdLoginBean{" +
                "thirdNo='" + thirdNo + '\'' +
                ", thirdNickName='" + thirdNickName + '\'' +
                ", thirdUrl='" + thirdUrl + '\'' +
                ", sex='" + sex + '\'' +
                ", thirdType='" + thirdType + '\'' +
                '}';
    }

    public String getThirdNo() {
        return thirdNo;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public String getThirdNickName() {
        return thirdNickName;
    }

    public void setThirdNickName(String thirdNickName) {
        this.thirdNickName = thirdNickName;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}

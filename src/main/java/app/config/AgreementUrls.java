/*
 * Holds the two agreement page addresses as mutable statics; AgreementDialog passes its own
 * literal copies instead of reading these.
 */
package app.config;

public class AgreementUrls {
    /** 隐私政策页面地址 */
    public static String privacyUrl = "http://api.agreement-host.example/agreement/app/privacy";
    /** 用户服务协议页面地址 */
    public static String userAgreementUrl = "http://api.agreement-host.example/agreement/app/user";
}

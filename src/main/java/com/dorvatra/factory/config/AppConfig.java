/*
 * Holds app-wide constants and static state that any code in the process can read and change. That
 * covers the login flag, reader text size and background codes, chapter-loading directions, the
 * download target, intent extra keys, and fixed help and legal texts. A few private values are
 * reached only through static getters and setters. Values live only in memory here and start from
 * their initializers when the class loads.
 */
package com.dorvatra.factory.config;

/**
 * 全局配置和运行时共享的状态
 */
public class AppConfig {

    /**
     * 是否已登录。登录或启动页自动登录成功后为 true，退出登录后为 false
     */
    public static boolean isLogin = false;

    /**
     * 小说阅读的字号，阅读设置中可在 15 到 30 之间调整
     */
    public static int txtSize = 18;

    /**
     * 小说阅读背景，保存在 ReadSettingData.bgColor 中；white 是首次阅读时的默认值
     */
    public static final int white = 1;
    /**
     * The other background codes, stored the same way as white.
     */
    public static final int green = 2;
    public static final int yellow = 3;
    public static final int black = 4;

    /**
     * 章节加载方向：下一章、上一章、购买后重新加载当前章
     */
    public static final String nextRead = "nextRead";
    public static final String upRead = "upRead";
    public static final String isPayRead = "isPayRead";

    /**
     * 新版本 apk 的下载目录(以分隔符结尾，MyApplication 启动时设为应用自己的外部文件目录 Download，无需存储权限)和文件名
     */
    public static String path;
    /**
     * HttpData.downloadFile saves every download under this name in the given directory, so a new
     * download replaces the earlier file.
     */
    public static String apkName = "caricature.apk";

    /**
     * 启动页传给主页的 Intent extra 的键：是否有新版本("Y"/"N")，未读消息数(int)
     */
    public static final String hasNewest = "hasNewest";
    public static final String MSGCOUNT = "msgCount";

    /**
     * 帮助中心
     */
    public static String consume = "阅读付费章节时会扣除相应的金币，已购买的章节可以重复阅读，不会再次扣费。开启自动购买后，阅读到付费章节时会自动扣费。";
    public static String use = "金币可以用来购买付费章节，也可以打赏喜欢的作品。金币通过充值获得，签到和活动也会赠送金币。";
    public static String collection = "在作品详情页点击收藏，作品就会加入书架。在书架里可以查看和删除收藏的作品。";
    public static String feedback = "在“我的”页面进入意见反馈，写下遇到的问题并提交，我们会尽快处理。";

    /**
     * 用户协议
     */
    public static String showAgreement = "用户协议\n\n"
            + "1. 注册并使用本应用，即表示您同意本协议。\n"
            + "2. 请妥善保管您的账号和密码，因您保管不当造成的损失由您自行承担。\n"
            + "3. 请勿发布违法、侵权或不文明的评论，否则我们有权删除相关内容并限制账号使用。\n"
            + "4. 充值获得的金币只能在本应用内使用，不能兑换现金。\n"
            + "5. 我们会保护您的个人信息，不会在未经您同意的情况下向第三方提供。";

    /**
     * 免责声明
     */
    public static String statement = "免责声明\n\n"
            + "本应用中的作品版权归原作者所有，仅供阅读交流。"
            + "如果您认为某部作品侵犯了您的权益，请通过意见反馈联系我们，我们核实后会及时处理。"
            + "用户发表的评论仅代表其个人观点，与本应用无关。";

    /**
     * 主页当前选中的底部标签：1 首页，2 书架，3 发现，4 我的
     */
    private static int flag = 1;

    /**
     * 赠送礼物时选择的数量
     */
    private static int counts = 1;

    /**
     * 剩余的抽奖次数
     */
    private static int num;

    /**
     * 当前阅读的小说章节 id
     */
    private static String sID = "";

    /**
     * 当前阅读的漫画章节 id
     */
    private static String comSID = "";

    /**
     * Each private value is read and written only through these static accessors, which store what
     * they are given as is; e.g. setFlag(7) is kept even though only 1 to 4 name tabs.
     */
    public static int getFlag() {
        return flag;
    }

    public static void setFlag(int flag) {
        AppConfig.flag = flag;
    }

    public static int getCounts() {
        return counts;
    }

    public static void setCounts(int counts) {
        AppConfig.counts = counts;
    }

    public static int getNum() {
        return num;
    }

    public static void setNum(int num) {
        AppConfig.num = num;
    }

    /**
     * Starts as an empty string, not null, as does comSID.
     */
    public static String getsID() {
        return sID;
    }

    public static void setsID(String sID) {
        AppConfig.sID = sID;
    }

    public static String getComSID() {
        return comSID;
    }

    public static void setComSID(String comSID) {
        AppConfig.comSID = comSID;
    }
}

/*
 * Holds the server root and the relative request paths used by the app's network calls, all as
 * compile-time string constants. Each path has no leading slash, and BASE_HTTP ends with one, so
 * joining the two gives a full address with a single separator between them. The class has no
 * logic, only these strings, so changing a value changes where every use of that constant sends
 * its request.
 */
package com.dorvatra.factory.http;

public class HttpUrl {
/**
 * Every relative path here is built to follow this root, so keep the trailing slash: BASE_HTTP +
 * API_SEARCH gives the root followed directly by api/search, while dropping the slash would run
 * the host and the path together.
 */
public static final String BASE_HTTP = "https://app.example/";// 线上服务器

    public static final String AD_MESSAGE_API_TITLE = "api/title";//广告和通知

    public static final String API_WORK_TABLE = "api/work/table";//漫画小说分类
    public static final String API_WORK = "api/work";//本周热更等
    /**
     * This path ends with a slash, unlike most others here, so any text appended after it becomes
     * one more path segment instead of lengthening the last one.
     */
    public static final String API_MANGA_BANNER_LIST = "api/banner/";//漫画轮播、banner轮播
    /**
     * This path also ends with a slash, so a value appended directly to it forms a new segment
     * under api/index.
     */
    public static final String API_INDEX = "api/index/";//首页
    public static final String API_TYPES = "api/types";//漫画或小说
    public static final String API_FILI_UPLOAD = "api/avatar/upload";//上传图片
    public static final String API_RANK_LIST = "api/rank/list";//排行榜
    public static final String API_VERSION = "api/version";//app版本
    public static final String API_FICTION_MORE = "api/fiction/more";//小说最多
    public static final String API_USER_INFO = "api/user/info";//用户信息
    public static final String API_USER_HISTORY = "api/user/history";//历史记录
    public static final String API_USER_HISTORY_DELETE = "api/user/history/delete";//删除历史记录
    public static final String API_USER_COLLECTION = "api/user/collection";//用户收藏
    public static final String API_SEARCH = "api/search";//搜索
    public static final String API_USER_OPT_COLLECTION = "api/user/opt/collection";//对收藏的操作
    public static final String API_USER_LOGIN = "api/user/login";//登陆
    public static final String API_USER_REGISTER = "api/user/register";//注册
    public static final String API_USER_CHECKER = "api/user/code/checker";//注册的验证码验证
    public static final String API_USER_PWD_RESET = "api/user/pwd/reset";//注册和忘记密码
    public static final String API_COMMENT_LIST = "api/comment/list";//获取评论
    public static final String API_CHAPTER = "api/chapter";//获取章节详情
    public static final String API_PAY_INFO = "api/pay/info";//充值链接
    public static final String API_USER_SCORE = "api/user/score";//打分
    public static final String API_USER_LIKE = "api/user/like";//点赞
    public static final String API_USER_REWARD = "api/user/reward";//打赏
    public static final String API_USER_CODE = "api/user/code";//发送验证码
    public static final String API_USER_INFO_UPDATE = "api/user/info/update";//修改用户信息
    public static final String API_USER_MSG_LIST = "api/user/msg/list";//消息
    /**
     * API_USER_CONSUME and API_USER_CONSUME_LIST share the api/user/consume prefix, and the list
     * path adds one more segment.
     */
    public static final String API_USER_CONSUME = "api/user/consume";
    public static final String API_HOT_COMMENT = "api/hot/comment";//热门评论
    public static final String API_USER_CONSUME_LIST = "api/user/consume/list";
    public static final String API_USER_FEEDBACK = "api/user/feedback";//用户反馈
    public static final String API_USER_EVALUATE = "api/user/evaluate";//评分
    public static final String API_USER_PAY_SET_LIST = "api/user/pay/set/list";//充值项列表
    public static final String API_USER_PAY_SET_CONFIG = "api/user/pay/set/config";//增加或修改配置
    public static final String API_WX_H5_PAY = "api/wx/oppo/pay";//微信h5支付


    /**
     * From here on the paths use longer camelCase segments under api/user for gifts, coupons and
     * rewards, not the short lowercase style used above.
     */
    public static final String GET_FIRST_LOGGIFT = "api/user/gift/getFirstLogGift";//新礼包
    public static final String FIRST_LOG_GIFTSBYUID = "api/user/gift/getFirstLogGiftsByUid";//新礼包列表
    public static final String GET_ALL_CASHCOUPONINFO = "api/user/cashCoupon/getAllCashCouponInfo";//查询所有代金券
    public static final String GET_USER_CASHCOUPONS = "api/user/cashCoupon/getUsersCashCoupons";//充值时，查询用户代金券列表
    public static final String GET_USER_SIGNDETAIL = "api/user/reward/getUserSignDetail";//用户签到详情
    public static final String GET_PRESENTS = "api/user/reward/getPresents";
    public static final String GET_PRESENT_RECORD = "api/user/reward/getPresentRecord";//获赠记录
    public static final String GET_REWARDGOODS = "api/user/reward/getRewardGoods";//获取兑换链接信息
    public static final String GET_USER_SIGNLOGS = "api/user/reward/getUserSignLogs";//用户签到记录详情
    public static final String ADD_PRESENT_LOG = "api/user/reward/addPresentLog";//赠礼
    public static final String GET_USER_REWARDGOODS = "api/user/reward/getUserRewardGoods";//用户兑换链接列表信息
    public static final String INSERT_REWARDLOGS = "api/user/reward/insertRewardLogs";//下载安装奖励
    /**
     * This is the only constant outside the api/ prefix, and it names an HTML page rather than an
     * endpoint.
     */
    public static final String CALL_FORPAGGES = "pages/callForpages.html";//跳转H5
    public static final String GET_USER_ADDUSERSIGN = "api/user/reward/addUserSign";//签到添加
}

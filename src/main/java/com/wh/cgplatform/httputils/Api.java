/*
 * Holds the request addresses as static strings built once at class load. Bases that carry a host
 * pass through at, which swaps their scheme, host and port for the cgplatform.server origin when
 * that property is set. Most other constants append a path to BaseUrl or BaseUrlWanghai, and a few
 * hold only a path segment with no base.
 */
package com.wh.cgplatform.httputils;

/**
 * 接口列表
 */
public class Api {

    // Origin (e.g. http://127.0.0.1:43117) from the system property cgplatform.server, read once; unset keeps the addresses below.
    private static final String SERVER = System.getProperty("cgplatform.server");

    private static String at(String url) {
        return SERVER == null ? url : SERVER + url.substring(url.indexOf('/', 8));
    }

    /**
     * SERVER must stay declared above this line, because static fields initialise in source order;
     * below it, at would see null and keep the original address.
     */
    public static String BaseUrl = at("https://server.example:65512/api/cgplatform/");
    public static String Base_USER = "users/";
    public static String BaseUrlWanghai = at("https://server.example:65512/api/");
    public static String BASE_SECEND = "login/";

    public static String Image_BaseUrl = at("http://server.example:65502/file");

    public static String TMAP = at("https://server.example:65512/cgplatform-h5/");

    public static String YINSI = at("http://server.example:65502/cgplatform-h5/yinsixieyi.html");

    public static String LOGINWH = at("https://server.example:65512/api/usercenter/open/login");






    /**
     * Derived addresses are concatenated once at class load, so later assignments to the public
     * BaseUrl or BaseUrlWanghai do not change them.
     */
    public static String LOGIN = BaseUrl + "users/current";

    //岗位
    public static String POSTPOSITION = BaseUrl + "users/positions";

    //事件
    public static String INCIDENTS = BaseUrl + "incidents";

    //文件上传
    public static String FILES = BaseUrlWanghai + "filecenter/files";

    public static String GETDICTION = BaseUrl + "dictionaries/";

    /**
     * With SERVER set, the two map-service addresses become fixed paths on that origin instead of
     * being rewritten by at, since their original host is a different one.
     */
    public static String TMAPSEARCH = SERVER == null ? "http://api.tianditu.gov.cn/search" : SERVER + "/tianditu/search";
    public static String TMAPGEOCODER = SERVER == null ? "http://api.tianditu.gov.cn/geocoder" : SERVER + "/tianditu/geocoder";

    public static String INCIDENTS_ID = BaseUrl + "/incidents/";

    //车辆
    public static String VEHICLES = BaseUrl + "/vehicles/useRecords";
    public static String VEHICLESONLY = BaseUrl + "/vehicles";
    public static String VEHICLESLIST = BaseUrl + "vehicles/list";
    //车辆归还
    public static String VEHICLESPUT = "/claimvehicles";

    //详情用户
    public static String USERS = BaseUrl + "/users";

    //装备
    public static String EQUIPMENTUSE = BaseUrl + "/equipments/useRecords";
    /**
     * Like the other slash-prefixed constants without a base, this is only a path segment and is
     * not a full address by itself.
     */
    public static String EQUIPMENTPUT = "/claimequipments";
    //装备列表
    public static String EQUIPMENTLIST = BaseUrl + "equipments/list";
    //用户列表
    public static String USERLISTS = BaseUrl + "users/list";

    public static String RESTORE = "/restore";

    //任务列表
    public static String TASK = BaseUrl + "/tasks";
    public static String STATISTICEHOME = BaseUrl + "/statistics/home";

    public static String MENUOPERATORS = BaseUrl + "/menuOperators";

    public static String ACCEPTTASK = "/accept";
    //监控列表
    public static String MONITORS = BaseUrl + "/monitors";
    public static String PLOTS = BaseUrl + "/plots";
    //详情
    public static String PLOTSDETAIL = BaseUrl + "/plots";
    //消息
    public static String MESSAGES = BaseUrl + "/messages";
    //任务巡航
    public static String ROUTES = BaseUrl + "/routes";

    public static String ASSISTANTS = "/assistants";

    public static String COMPLETE = "/complete";

    public static String TOTASK = "/totask";


    public static String POSITION = BaseUrl + "/positions";

    public static String SEARCH = BaseUrl + "/search";

    //监控app地址
    public static String MONITORSAPPS = BaseUrl + "monitors/apps";
    //获取预置点列表
    public static String MONITORSPRESETS = BaseUrlWanghai + "imos/preset";
    //启动预置位巡航
    public static String PRESECRUISE = BaseUrlWanghai + "imos/presetCruise";

    public static String MONITORSCHANNEL = BaseUrlWanghai + "imos/channel";

    public static String MONITORDETAIL = BaseUrlWanghai + "monitors/";

    public static String CONFIG = BaseUrl + "/config";

    public static String READ = BaseUrl + "/messages/read";
    public static String READ_ID = BaseUrl + "/messages/";



}

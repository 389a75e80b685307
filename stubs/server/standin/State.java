// Stand-in for the app's own server (the maker's, which can't be had): the in-memory state and the rules the
// endpoints apply to it. Car parks, spaces and reference data come from Seed; everything else is built
// from the requests. Every public method is synchronized on this one object.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class State {

    /** A request the server turns down: status and message go into the reply envelope. */
    static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class User {
        String id, mobile, password, userType = "common", vipLevel = "0", attr1, age, sex, company, position, profession;
        double money, deposit;
        int refundCount;
    }

    static final class Plate {
        String id, userId, carNumber, carType, engineNo, photo, crtTime;
    }

    static final class Rule {
        String id, name;
        double freeTime, firstHours, firstHoursPrice, tdHours, tdHoursPrice, tdPrice, firstPrice, monthsCardPrice;
    }

    static final class Parking {
        String id, name, address, kind, cityId, ruleId;
        double lat, lng;
        final List<Area> areas = new ArrayList<>();
        final List<Space> spaces = new ArrayList<>();
    }

    static final class Area {
        String id, name, attr3;
        Parking parking;
    }

    static final class Space {
        String id, num, type, x, y, lock, ownerId, userSpaceId, shareFlag = "y", rentBegin, rentEnd, rentDays;
        boolean chargePile, occupied, cancelPending;
        String reservationId, orderId;
        Area area;
        Parking parking;
    }

    static final class Reservation {
        String id, userId, spaceId, plateId, state = "running", feeOrderId, vipOrderId;
        long crt, begin;
        boolean vip;
    }

    static final class Order {
        String id, num, type, status, payStatus = "unpaid", payType, userId, parkingId, spaceId, plateId, position;
        long crt;
        Long begin, end, reservatDate;
        double money;
        int monthCount;
    }

    static final class MonthCard {
        String id, userId, parkingId, plateId;
        long begin, end;
    }

    static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final Map<String, String> ORDER_LABELS = new HashMap<>();

    static {
        ORDER_LABELS.put("common", "临停订单");
        ORDER_LABELS.put("reservat", "预约订单");
        ORDER_LABELS.put("vip", "vip订单");
        ORDER_LABELS.put("share", "共享订单");
        ORDER_LABELS.put("monthCard", "购买月卡订单");
        ORDER_LABELS.put("recharge", "充值订单");
        ORDER_LABELS.put("vip_charge", "vip充值订单");
        ORDER_LABELS.put("vip_refund", "vip退款订单");
    }

    private final SecureRandom random = new SecureRandom();
    private final String signKey = hex(bytes(16));
    private int seq = 100;

    // seed
    final Map<String, Rule> rules = new LinkedHashMap<>();
    final Map<String, Parking> parkings = new LinkedHashMap<>();
    final Map<String, Area> areas = new HashMap<>();
    final Map<String, Space> spaces = new LinkedHashMap<>();
    final Map<String, Space> spacesByNum = new HashMap<>();
    private JsonArray config, cities, advisories, instructions, licences, violations;

    // state built from requests
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // mobile -> {code, sent millis}
    final Map<String, Plate> plates = new LinkedHashMap<>();
    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, MonthCard> monthCards = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> audits = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();

    State() {
        try {
            JsonObject seed = JsonParser.parseString(Seed.JSON).getAsJsonObject();
            config = seed.getAsJsonArray("parkingConfig");
            cities = seed.getAsJsonArray("cities");
            advisories = seed.getAsJsonArray("advisories");
            instructions = seed.getAsJsonArray("instructions");
            licences = seed.getAsJsonArray("licences");
            violations = seed.getAsJsonArray("violations");
            for (JsonElement e : seed.getAsJsonArray("chargeRules")) {
                JsonObject o = e.getAsJsonObject();
                Rule r = new Rule();
                r.id = s(o, "id");
                r.name = s(o, "name");
                r.freeTime = d(o, "freeTime");
                r.firstHours = d(o, "firstHours");
                r.firstHoursPrice = d(o, "firstHoursPrice");
                r.tdHours = d(o, "tdHours");
                r.tdHoursPrice = d(o, "tdHoursPrice");
                r.tdPrice = d(o, "tdPrice");
                r.firstPrice = d(o, "firstPrice");
                r.monthsCardPrice = d(o, "monthsCardPrice");
                rules.put(r.id, r);
            }
            for (JsonElement e : seed.getAsJsonArray("parkings")) {
                JsonObject o = e.getAsJsonObject();
                Parking p = new Parking();
                p.id = s(o, "parkingId");
                p.name = s(o, "parkingName");
                p.address = s(o, "parkingAddress");
                p.kind = s(o, "kind");
                p.cityId = s(o, "cityId");
                p.ruleId = s(o, "chargeRuleId");
                p.lat = d(o, "pointLat");
                p.lng = d(o, "pointLng");
                parkings.put(p.id, p);
                for (JsonElement ae : o.getAsJsonArray("areas")) {
                    JsonObject ao = ae.getAsJsonObject();
                    Area a = new Area();
                    a.id = s(ao, "areaId");
                    a.name = s(ao, "areaName");
                    a.attr3 = s(ao, "attr3");
                    a.parking = p;
                    p.areas.add(a);
                    areas.put(a.id, a);
                    for (JsonElement se : ao.getAsJsonArray("spaces")) {
                        JsonObject so = se.getAsJsonObject();
                        Space sp = new Space();
                        sp.id = s(so, "spaceId");
                        sp.num = s(so, "spaceNum");
                        sp.type = s(so, "spaceType");
                        sp.x = s(so, "abscissa");
                        sp.y = s(so, "ordinate");
                        sp.lock = s(so, "lockl");
                        sp.chargePile = so.has("chargePile") && so.get("chargePile").getAsBoolean();
                        sp.occupied = so.has("occupied") && so.get("occupied").getAsBoolean();
                        sp.rentBegin = s(so, "rentBegin");
                        sp.rentEnd = s(so, "rentEnd");
                        sp.rentDays = s(so, "rentDays");
                        sp.area = a;
                        sp.parking = p;
                        p.spaces.add(sp);
                        spaces.put(sp.id, sp);
                        spacesByNum.put(sp.num, sp);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server seed unreadable", e);
        }
    }

    // ======================= helpers =======================

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> page(List<?> all, int page, int limit) {
        int lim = limit <= 0 ? 10 : limit;
        int offset = (Math.max(page, 1) - 1) * lim;
        List<Object> rows = new ArrayList<>();
        for (int i = offset; i < all.size() && i < offset + lim; i++) rows.add(all.get(i));
        // "offset" carries the number of the last page: the app's lists stop loading more when it equals the page asked for
        int pages = all.isEmpty() ? 0 : (all.size() - 1) / lim + 1;
        return obj("total", all.size(), "limit", lim, "offset", pages, "rows", rows);
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String fmt(Long millis) {
        return millis == null ? null : fmt(millis.longValue());
    }

    static Long parseTime(String text) {
        if (empty(text)) return null;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        throw new Refusal(400, "时间格式不正确：" + text);
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String newOrderNum() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    /** Straight-line distance in metres (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private double configValue(String value, double fallback) {
        for (JsonElement e : config) {
            if (value.equals(s(e.getAsJsonObject(), "value"))) return d(e.getAsJsonObject(), "labelDefault");
        }
        return fallback;
    }

    private User user(String userId) {
        User u = userId == null ? null : users.get(userId);
        if (u == null) throw new Refusal(500, "用户不存在");
        return u;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private Space space(String spaceId) {
        Space sp = spaceId == null ? null : spaces.get(spaceId);
        if (sp == null) throw new Refusal(500, "车位不存在");
        return sp;
    }

    private Rule rule(Parking p) {
        return p == null ? null : rules.get(p.ruleId);
    }

    private void message(String userId, String title, String content, String orderNum, String parkingId, String spaceId) {
        long now = System.currentTimeMillis();
        messages.add(obj("id", nextId(), "userId", userId, "title", title, "content", content, "msgType", "system",
                "orderNum", orderNum, "parkingId", parkingId, "spaceId", spaceId, "readFlag", "n", "enabledFlag", "y",
                "crtTime", fmt(now), "updTime", fmt(now)));
    }

    // ======================= fees =======================

    /** The charge for a stay of the given minutes: free minutes, first period, then each started unit; tdPrice caps a day. */
    static double fee(Rule r, long minutes) {
        if (r == null || minutes <= r.freeTime) return 0;
        if (r.tdPrice <= 0) return money(unitFee(r, minutes));
        long days = minutes / 1440, rest = minutes % 1440;
        return money(days * r.tdPrice + (rest > 0 ? Math.min(unitFee(r, rest), r.tdPrice) : 0));
    }

    private static double unitFee(Rule r, long minutes) {
        double first = r.firstHours * 60;
        double total = r.firstHoursPrice;
        if (minutes > first && r.tdHours > 0) total += Math.ceil((minutes - first) / (r.tdHours * 60)) * r.tdHoursPrice;
        return total;
    }

    private static long minutes(long from, long to) {
        return (long) Math.ceil(Math.max(0, to - from) / 60000.0);
    }

    static String longTime(long from, long to) {
        long m = minutes(from, to);
        long days = m / 1440, hours = m % 1440 / 60, mins = m % 60;
        return (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "小时" : "") + mins + "分钟";
    }

    private double orderFee(Order o, long until) {
        if (o.begin == null) return 0;
        Parking p = parkings.get(o.parkingId);
        return fee(rule(p), minutes(o.begin, until));
    }

    // ======================= expiry of held spaces =======================

    /** Ends reservations whose hold time has passed: the space is free again and a VIP order not yet entered is cancelled. */
    private void sweep() {
        long now = System.currentTimeMillis();
        long hold = (long) (configValue("reservat_hold_time", 30) * 60000);
        for (Reservation r : reservations.values()) {
            if (!"running".equals(r.state)) continue;
            long deadline = (r.vip ? r.begin : r.crt) + hold;
            if (now > deadline) {
                r.state = "overtime";
                Space sp = spaces.get(r.spaceId);
                if (sp != null && r.id.equals(sp.reservationId)) sp.reservationId = null;
                Order vo = r.vipOrderId == null ? null : orders.get(r.vipOrderId);
                if (vo != null && "running".equals(vo.status) && "未入场".equals(vo.position)) vo.status = "cancel";
                message(r.userId, "预约已超时", "您预约的车位" + (sp == null ? "" : sp.num) + "已超过保留时间，预约已失效。",
                        null, sp == null ? null : sp.parking.id, r.spaceId);
            }
        }
    }

    private boolean isFree(Space sp) {
        return !sp.occupied && sp.reservationId == null && sp.orderId == null;
    }

    /** A private space can be rented while shared, not being deregistered, on a listed weekday and inside its hours. */
    private boolean rentable(Space sp) {
        if (!"private".equals(sp.type)) return true;
        if (!"y".equals(sp.shareFlag) || sp.cancelPending) return false;
        Calendar c = Calendar.getInstance();
        int weekday = c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : c.get(Calendar.DAY_OF_WEEK) - 1;
        if (sp.rentDays != null && !("," + sp.rentDays.replace(" ", "") + ",").contains("," + weekday + ",")) return false;
        String hm = String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        return (sp.rentBegin == null || hm.compareTo(sp.rentBegin) >= 0) && (sp.rentEnd == null || hm.compareTo(sp.rentEnd) <= 0);
    }

    private boolean bookable(Space sp) {
        return isFree(sp) && rentable(sp) && !"roadside".equals(sp.parking.kind);
    }

    // ======================= JSON shapes (field names of the app's beans) =======================

    private Map<String, Object> ruleJson(Rule r) {
        if (r == null) return null;
        String web = "<html><body><h4>" + r.name + "</h4><p>" + (int) r.freeTime + "分钟内免费；首" + trim(r.firstHours) + "小时"
                + trim(r.firstHoursPrice) + "元，之后每" + trim(r.tdHours) + "小时" + trim(r.tdHoursPrice) + "元"
                + (r.tdPrice > 0 ? "；24小时最高" + trim(r.tdPrice) + "元" : "") + "。</p>"
                + (r.firstPrice > 0 ? "<p>预约费" + trim(r.firstPrice) + "元。</p>" : "")
                + (r.monthsCardPrice > 0 ? "<p>月卡" + trim(r.monthsCardPrice) + "元/月。</p>" : "") + "</body></html>";
        return obj("id", r.id, "name", r.name, "enabledFlag", "y", "path", null, "tableName", "charge_rules_type",
                "webCode", web, "map", priceJson(r, null));
    }

    private static String trim(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private Map<String, Object> priceJson(Rule r, String parkingId) {
        return obj("lrId", r.id, "parkingId", parkingId, "carType", "auto", "enabledFlag", "y", "openFlag", "y",
                "freeTime", trim(r.freeTime), "firstHours", trim(r.firstHours), "firstHoursPrice", r.firstHoursPrice,
                "tdHours", trim(r.tdHours), "tdHoursPrice", trim(r.tdHoursPrice), "tdPrice", r.tdPrice,
                "firstPrice", r.firstPrice, "odLastPrice", r.tdPrice, "monthsCardPrice", r.monthsCardPrice,
                "firstStartTime", "00:00", "firstEndTime", "24:00", "odStartTime", "00:00", "odEndTime", "24:00");
    }

    /** label: the map screens read the type as a label (室内 / 路测); the others read the code (onsize / roadside). */
    Map<String, Object> parkingJson(Parking p, boolean label) {
        if (p == null) return null;
        int free = 0, running = 0;
        boolean pile = false;
        for (Space sp : p.spaces) {
            if (isFree(sp) && rentable(sp)) free++;
            if (sp.orderId != null) running++;
            pile |= sp.chargePile;
        }
        Rule r = rule(p);
        String type = label ? ("roadside".equals(p.kind) ? "路测" : "室内") : p.kind;
        return obj("parkingId", p.id, "cityId", p.cityId, "leftNum", String.valueOf(free), "totalNum", String.valueOf(p.spaces.size()),
                "parkingAddress", p.address, "parkingName", p.name, "parkingType", type, "parkingBusType", p.kind,
                "pointLat", p.lat, "pointLng", p.lng, "userId", null, "approachNum", running, "chargeRuleId", p.ruleId,
                "firstHourPrice", r == null ? null : trim(r.firstHoursPrice), "chargePile", pile ? "y" : "n", "chargeRule", ruleJson(r));
    }

    Map<String, Object> spaceJson(Space sp, boolean withParking, boolean label) {
        if (sp == null) return null;
        String state = sp.orderId != null || sp.occupied ? "occupied" : sp.reservationId != null ? "reserved" : "free";
        return obj("spaceId", sp.id, "spaceNum", sp.num, "areaId", sp.area.id, "abscissa", sp.x, "ordinate", sp.y,
                "lockl", sp.lock, "spaceType", sp.type, "chargePile", sp.chargePile ? "y" : "n", "spaceState", state,
                "parkingId", sp.parking.id, "parking", withParking ? parkingJson(sp.parking, label) : null);
    }

    private Map<String, Object> areaJson(Area a) {
        return a == null ? null : obj("areaId", a.id, "areaName", a.name, "attr3", a.attr3, "parkingId", a.parking.id);
    }

    private Map<String, Object> plateJson(Plate p) {
        if (p == null) return null;
        boolean first = p.userId != null && p.id.equals(firstPlateId(p.userId));
        return obj("plaId", p.id, "carNumber", p.carNumber, "carType", p.carType, "enabledFlag", "y", "crtTime", p.crtTime,
                "defaultLicensePlate", first ? "y" : "n", "userId", p.userId);
    }

    private String firstPlateId(String userId) {
        for (Plate p : plates.values()) if (userId.equals(p.userId)) return p.id;
        return null;
    }

    Map<String, Object> userJson(User u) {
        return obj("id", u.id, "mobile", u.mobile, "money", money(u.money), "userType", u.userType,
                "isSettingPwd", u.password == null ? 0 : 1, "attr1", u.attr1, "age", u.age, "sex", u.sex, "company", u.company,
                "position", u.position, "profession", u.profession, "vipLevel", u.vipLevel, "refundCount", String.valueOf(u.refundCount));
    }

    private Map<String, Object> orderJson(Order o) {
        long now = System.currentTimeMillis();
        boolean running = "running".equals(o.status) && o.begin != null;
        long until = o.end != null ? o.end : now;
        Parking p = parkings.get(o.parkingId);
        Space sp = o.spaceId == null ? null : spaces.get(o.spaceId);
        Plate pl = o.plateId == null ? null : plates.get(o.plateId);
        Rule r = rule(p);
        return obj("id", o.id, "orderId", o.id, "orderNum", o.num, "orderNumMd5", digest("MD5", o.num),
                "orderType", ORDER_LABELS.getOrDefault(o.type, o.type), "orderStatus", o.status, "payStatus", o.payStatus,
                "payType", o.payType, "position", o.position, "userId", o.userId, "crtTime", fmt(o.crt),
                "beginDate", fmt(o.begin), "endDate", fmt(o.end), "reservatDate", fmt(o.reservatDate),
                "parkingLongTime", o.begin == null || "未入场".equals(o.position) ? null : longTime(o.begin, until),
                "realMoney", running && "已入场".equals(o.position) ? orderFee(o, now) : money(o.money),
                "monthCount", o.monthCount, "chargeRulesTypeId", r == null ? 0 : Integer.parseInt(r.id),
                "createOrderType", "app", "parkingBusType", p == null ? null : p.kind, "attr1", null,
                "parkingId", o.parkingId, "parking", parkingJson(p, false),
                "spaceId", o.spaceId, "parkingSpace", spaceJson(sp, false, false), "plaId", o.plateId, "plate", plateJson(pl));
    }

    private Map<String, Object> reservationJson(Reservation r) {
        Space sp = spaces.get(r.spaceId);
        Order fee = r.feeOrderId == null ? null : orders.get(r.feeOrderId);
        Plate pl = plates.get(r.plateId);
        return obj("id", r.id, "orderId", fee == null ? null : fee.id, "orderNum", fee == null ? null : fee.num,
                "orderStatus", r.state, "orderType", r.vip ? "vip订单" : "预约订单", "position", "未入场", "userId", r.userId,
                "crtTime", fmt(r.crt), "beginDate", fmt(r.begin), "reservatDate", fmt(r.begin),
                "realMoney", fee == null ? 0.0 : fee.money, "payStatus", fee == null ? null : fee.payStatus,
                "parkingId", sp.parking.id, "parking", parkingJson(sp.parking, true),
                "spaceId", sp.id, "parkingSpace", spaceJson(sp, false, true), "plaId", r.plateId, "plate", plateJson(pl));
    }

    // ======================= users, SMS, tokens =======================

    synchronized String sendSmsCode(String mobile, String type) {
        if (empty(mobile) || !mobile.trim().matches("1\\d{10}")) throw new Refusal(400, "请输入正确的手机号");
        mobile = mobile.trim();
        if ("2".equals(type) && userByMobile(mobile) == null) throw new Refusal(500, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[stand-in server] SMS code for " + mobile + " (type " + type + "): " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the mobile; codes last 5 minutes. */
    private boolean takeCode(String mobile, String code) {
        String[] sent = mobile == null ? null : smsCodes.get(mobile);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60000) return false;
        smsCodes.remove(mobile);
        return true;
    }

    synchronized String lastSmsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /** app/oauth/token: auth_type sms (password = the SMS code, creates the user on first use) or pwd. */
    synchronized Map<String, Object> token(String username, String password, String authType) {
        if (empty(username) || empty(password)) throw new Refusal(400, "请输入手机号和密码");
        User u = userByMobile(username.trim());
        if ("sms".equals(authType)) {
            if (!takeCode(username.trim(), password)) throw new Refusal(400, "验证码错误或已过期");
            if (u == null) {
                u = new User();
                u.id = String.valueOf(10000 + users.size() + 1);
                u.mobile = username.trim();
                users.put(u.id, u);
                message(u.id, "欢迎使用", "您的账号已注册成功。", null, null, null);
            }
        } else {
            if (u == null || u.password == null) throw new Refusal(400, u == null ? "用户名或密码错误" : "您还未设置密码，请使用验证码登录");
            if (!u.password.equals(digest("SHA-256", u.id + ":" + password))) throw new Refusal(400, "用户名或密码错误");
        }
        String token = hex(bytes(16));
        tokens.put(token, u.id);
        return obj("access_token", token, "token_type", "bearer", "refresh_token", hex(bytes(16)), "expires_in", 43199,
                "scope", "app", "userId", u.id);
    }

    synchronized String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private static void checkPassword(String pwd) {
        if (empty(pwd) || pwd.length() < 6 || pwd.length() > 20) throw new Refusal(400, "密码必须为6至20位");
        if (!pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]+")) throw new Refusal(400, "密码必须包含数字和字母");
    }

    synchronized void setPassword(String uid, Map<String, String> p) {
        User u = user(uid);
        if (!empty(p.get("mobile")) && !u.mobile.equals(p.get("mobile").trim())) throw new Refusal(500, "手机号与当前用户不符");
        String pwd;
        if (p.containsKey("smsCode") || p.containsKey("firstPassword")) {
            if (!takeCode(u.mobile, p.get("smsCode"))) throw new Refusal(500, "验证码错误或已过期");
            pwd = p.get("firstPassword");
            if (pwd == null || !pwd.equals(p.get("secondPassword"))) throw new Refusal(500, "两次输入的密码不一致");
        } else {
            if (u.password != null) throw new Refusal(500, "已设置过密码，请通过短信验证码修改");
            pwd = p.get("password");
        }
        checkPassword(pwd);
        u.password = digest("SHA-256", u.id + ":" + pwd);
    }

    synchronized void changePassword(String uid, Map<String, String> p) {
        User u = user(uid);
        String old = p.get("oldPassword");
        if (u.password == null || old == null || !u.password.equals(digest("SHA-256", u.id + ":" + old))) throw new Refusal(500, "原密码错误");
        String pwd = p.containsKey("newPassword") ? p.get("newPassword") : p.get("password");
        checkPassword(pwd);
        u.password = digest("SHA-256", u.id + ":" + pwd);
    }

    /** The code may have been sent to the new number or to the user's current one. */
    synchronized void changeMobile(String uid, String mobile, String code) {
        User u = user(uid);
        if (empty(mobile) || !mobile.trim().matches("1\\d{10}")) throw new Refusal(400, "请输入正确的手机号");
        mobile = mobile.trim();
        User other = userByMobile(mobile);
        if (other != null && other != u) throw new Refusal(500, "该手机号已被注册");
        if (!takeCode(mobile, code) && !takeCode(u.mobile, code)) throw new Refusal(500, "验证码错误或已过期");
        u.mobile = mobile;
    }

    synchronized Map<String, Object> userInfo(String uid, String requested) {
        if (requested != null && !requested.equals(uid)) throw new Refusal(500, "无权查看该用户信息");
        return userJson(user(uid));
    }

    synchronized Map<String, Object> updateUser(String uid, JsonObject b) {
        User u = user(uid);
        if (!empty(s(b, "id")) && !uid.equals(s(b, "id"))) throw new Refusal(500, "无权修改该用户信息");
        if (s(b, "sex") != null) u.sex = s(b, "sex");
        if (s(b, "age") != null) u.age = s(b, "age");
        if (s(b, "profession") != null) u.profession = s(b, "profession");
        if (s(b, "company") != null) u.company = s(b, "company");
        if (s(b, "position") != null) u.position = s(b, "position");
        if (s(b, "attr1") != null) u.attr1 = s(b, "attr1");
        return userJson(u);
    }

    // ======================= plates =======================

    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]";

    private Plate plateByNumber(String carNumber) {
        for (Plate p : plates.values()) if (p.carNumber.equals(carNumber)) return p;
        return null;
    }

    /** plaId as the app sends it: an id, a plate number, or a whole plate as JSON text. */
    private Plate userPlate(String uid, String plaId) {
        String key = plaId;
        if (key != null && key.trim().startsWith("{")) {
            JsonObject o = JsonParser.parseString(key).getAsJsonObject();
            key = s(o, "plaId") != null ? s(o, "plaId") : s(o, "carNumber");
        }
        Plate p = key == null ? null : plates.get(key);
        if (p == null && key != null) p = plateByNumber(key);
        if (p == null && empty(key)) {
            String first = firstPlateId(uid);
            p = first == null ? null : plates.get(first);
        }
        if (p == null || !uid.equals(p.userId)) throw new Refusal(500, "请先绑定车牌");
        return p;
    }

    synchronized void addPlate(String uid, String carNo, String type, String engineNo) {
        user(uid);
        if (empty(carNo) || !carNo.trim().toUpperCase().matches(PLATE)) throw new Refusal(400, "车牌号格式不正确");
        if (empty(type)) throw new Refusal(400, "请选择车辆类型");
        if (empty(engineNo)) throw new Refusal(400, "请输入发动机号");
        String number = carNo.trim().toUpperCase();
        Plate p = plateByNumber(number);
        if (p != null && uid.equals(p.userId)) throw new Refusal(500, "该车牌已添加");
        if (p != null && p.userId != null) throw new Refusal(500, "该车牌已被其他用户绑定");
        if (p == null) {
            p = new Plate();
            p.id = nextId();
            p.carNumber = number;
            plates.put(p.id, p);
        }
        p.userId = uid;
        p.carType = type;
        p.engineNo = engineNo.trim();
        p.crtTime = fmt(System.currentTimeMillis());
    }

    synchronized Map<String, Object> platePage(String uid, int page, int limit) {
        List<Object> rows = new ArrayList<>();
        for (Plate p : plates.values()) if (uid.equals(p.userId)) rows.add(plateJson(p));
        return page(rows, page, limit);
    }

    /** PUT plate/update: userId "0" (or enabledFlag "n") unbinds the plate from the user; otherwise its type is updated. */
    synchronized Map<String, Object> updatePlate(String uid, JsonObject b) {
        Plate p = userPlate(uid, s(b, "plaId") != null ? s(b, "plaId") : s(b, "carNumber"));
        for (Order o : orders.values()) {
            if (p.id.equals(o.plateId) && "running".equals(o.status)) throw new Refusal(500, "该车辆有进行中的订单，无法删除");
        }
        if ("0".equals(s(b, "userId")) || "n".equals(s(b, "enabledFlag"))) {
            p.userId = null;
        } else if (!empty(s(b, "carType"))) {
            p.carType = s(b, "carType");
        }
        return platePage(uid, 1, 20);
    }

    /** A plate with its licence photo: bound at once when nobody holds it, otherwise kept for review. */
    synchronized void plateAudit(String uid, JsonObject b) {
        String number = s(b, "carNumber");
        if (empty(number) || !number.trim().toUpperCase().matches(PLATE)) throw new Refusal(400, "车牌号格式不正确");
        if (empty(s(b, "carNumberPhoto"))) throw new Refusal(400, "请上传行驶证照片");
        number = number.trim().toUpperCase();
        Plate p = plateByNumber(number);
        if (p != null && uid.equals(p.userId)) throw new Refusal(500, "该车牌已添加");
        String result = "running";
        if (p == null || p.userId == null) {
            if (p == null) {
                p = new Plate();
                p.id = nextId();
                p.carNumber = number;
                plates.put(p.id, p);
            }
            p.userId = uid;
            p.carType = empty(s(b, "carType")) ? "auto" : s(b, "carType");
            p.photo = s(b, "carNumberPhoto");
            p.crtTime = fmt(System.currentTimeMillis());
            result = "pass";
        }
        audits.add(obj("kind", "plate", "userId", uid, "carNumber", number, "carNumberPhoto", s(b, "carNumberPhoto"),
                "result", result, "crtTime", fmt(System.currentTimeMillis())));
    }

    // ======================= car parks and spaces =======================

    synchronized Map<String, Object> nearby(double lat, double lng, String spaceType, String chargePile) {
        if (lat == 0 || lng == 0) throw new Refusal(400, "缺少定位信息");
        sweep();
        double radius = configValue("reservat_search_radius", 20) * 1000;
        List<Parking> found = new ArrayList<>();
        for (Parking p : parkings.values()) {
            if (distance(lat, lng, p.lat, p.lng) > radius) continue;
            if (!empty(spaceType) && p.spaces.stream().noneMatch(sp -> spaceType.equals(sp.type))) continue;
            if ("y".equals(chargePile) && p.spaces.stream().noneMatch(sp -> sp.chargePile)) continue;
            found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        List<Object> rows = new ArrayList<>();
        for (Parking p : found) {
            Map<String, Object> j = parkingJson(p, true);
            j.put("distance", Math.round(distance(lat, lng, p.lat, p.lng)));
            rows.add(j);
        }
        return page(rows, 1, Math.max(rows.size(), 1));
    }

    /** The nearest car park with a free space of the type ("vip" for VIP users, common otherwise); nothing is booked. */
    synchronized Map<String, Object> oneClick(String lng, String lat, String type) {
        sweep();
        double la, ln;
        try {
            la = Double.parseDouble(lat);
            ln = Double.parseDouble(lng);
        } catch (RuntimeException e) {
            throw new Refusal(400, "缺少定位信息");
        }
        String want = "vip".equals(type) ? "vip" : "common";
        Parking best = null;
        Space bestSpace = null;
        for (Parking p : parkings.values()) {
            Space free = null;
            for (Space sp : p.spaces) if (want.equals(sp.type) && bookable(sp)) { free = sp; break; }
            if (free != null && (best == null || distance(la, ln, p.lat, p.lng) < distance(la, ln, best.lat, best.lng))) {
                best = p;
                bestSpace = free;
            }
        }
        if (best == null) throw new Refusal(500, "附近暂无空闲车位");
        return obj("total", 1, "limit", 1, "offset", 0, "parking", parkingJson(best, true), "space", spaceJson(bestSpace, true, true));
    }

    synchronized Map<String, Object> spaceByNum(String num) {
        if (empty(num)) throw new Refusal(400, "请填写泊位号");
        sweep();
        Space sp = spacesByNum.get(num.trim().toUpperCase());
        return sp == null ? null : spaceJson(sp, true, false);
    }

    synchronized Map<String, Object> roadSpaceInfo(String num) {
        if (empty(num)) throw new Refusal(400, "请填写泊位号");
        sweep();
        Space sp = spacesByNum.get(num.trim().toUpperCase());
        if (sp == null || !"roadside".equals(sp.parking.kind)) throw new Refusal(500, "泊位号不存在");
        if (!isFree(sp)) throw new Refusal(500, "该泊位已被占用");
        return obj("parkingArea", areaJson(sp.area), "parkingSpace", spaceJson(sp, true, false));
    }

    /** Where the car with this plate is parked (its running order): the space indoors, the area (with coordinates) by the road. */
    synchronized Map<String, Object> spaceOfPlate(String plateNumber) {
        if (empty(plateNumber)) throw new Refusal(400, "请填写车牌号");
        Plate p = plateByNumber(plateNumber.trim().toUpperCase());
        if (p == null) return null;
        for (Order o : orders.values()) {
            if (p.id.equals(o.plateId) && "running".equals(o.status) && o.spaceId != null && "已入场".equals(o.position)) {
                Space sp = spaces.get(o.spaceId);
                Map<String, Object> area = areaJson(sp.area);
                if ("roadside".equals(sp.parking.kind)) {
                    area.put("attr3", sp.x + "," + sp.y);
                    return obj("parkingArea", area, "parkingSpace", null);
                }
                return obj("parkingArea", area, "parkingSpace", spaceJson(sp, true, false));
            }
        }
        return null;
    }

    synchronized Map<String, Object> area(String areaId) {
        Area a = areas.get(areaId);
        if (a == null) throw new Refusal(500, "区域不存在");
        return areaJson(a);
    }

    synchronized Map<String, Object> searchCar(String spaceId) {
        Space sp = space(spaceId);
        Order o = sp.orderId == null ? null : orders.get(sp.orderId);
        return obj("areaId", sp.area.id, "spaceId", sp.id, "spaceNum", sp.num, "parkingId", sp.parking.id,
                "abscissa", sp.x, "ordinate", sp.y, "spaceType", sp.type, "parkingArea", areaJson(sp.area),
                "parking", parkingJson(sp.parking, false), "userId", o == null ? null : o.userId,
                "crtUserId", null, "tenantId", null, "version", 1, "crtTime", o == null ? null : fmt(o.crt), "updTime", null);
    }

    synchronized Map<String, Object> searchByName(String name, String kind, boolean monthCardOnly) {
        List<Object> rows = new ArrayList<>();
        for (Parking p : parkings.values()) {
            if (!empty(name) && !p.name.contains(name.trim())) continue;
            if (!empty(kind) && !kind.equals(p.kind)) continue;
            Rule r = rule(p);
            if (monthCardOnly && (r == null || r.monthsCardPrice <= 0)) continue;
            rows.add(parkingJson(p, false));
        }
        return page(rows, 1, Math.max(rows.size(), 1));
    }

    /** The spaces of a car park, for the floor-map page. */
    synchronized List<Object> spacesOf(String parkingId) {
        sweep();
        Parking p = parkings.get(parkingId);
        List<Object> rows = new ArrayList<>();
        if (p != null) for (Space sp : p.spaces) {
            Map<String, Object> j = spaceJson(sp, false, false);
            j.put("bookable", bookable(sp));
            rows.add(j);
        }
        return rows;
    }

    synchronized void operateLock(String uid, String lockStatus, String spaceId) {
        Space sp = space(spaceId);
        if (!"y".equals(lockStatus) && !"n".equals(lockStatus)) throw new Refusal(400, "锁状态不正确");
        if (sp.lock == null) throw new Refusal(500, "该车位没有车位锁");
        boolean allowed = uid.equals(sp.ownerId);
        Reservation r = sp.reservationId == null ? null : reservations.get(sp.reservationId);
        Order o = sp.orderId == null ? null : orders.get(sp.orderId);
        allowed |= r != null && uid.equals(r.userId);
        allowed |= o != null && uid.equals(o.userId);
        if (!allowed) throw new Refusal(500, "无权操作该车位锁");
        sp.lock = lockStatus;
    }

    // ======================= charges =======================

    /** The fee for an order (orderNum), or by the car park's rule for the time between beginDate and endDate. */
    synchronized double chargeCost(String ruleId, String parkingId, String begin, String end, String type, String orderNum) {
        if (!empty(orderNum)) {
            for (Order o : orders.values()) {
                if (orderNum.equals(o.num)) {
                    Long until = o.end != null ? o.end : parseTime(end);
                    return "running".equals(o.status) ? orderFee(o, until == null ? System.currentTimeMillis() : until) : money(o.money);
                }
            }
            throw new Refusal(500, "订单不存在");
        }
        Parking p = parkings.get(parkingId);
        Rule r = p != null ? rule(p) : rules.get(ruleId);
        if (r == null) throw new Refusal(500, "未找到收费规则");
        Long from = parseTime(begin), to = parseTime(end);
        // a VIP booking with no arrival time chosen (a common space) arrives now, as placeVipReservation takes it
        if (from == null && "vipSchedule".equals(type)) from = to;
        if (from == null || to == null) throw new Refusal(400, "请选择开始和结束时间");
        // a VIP booking ("vipSchedule") holds the space from now until the chosen arrival, so begin may lie after end
        long mins = "vipSchedule".equals(type) ? minutes(Math.min(from, to), Math.max(from, to)) : minutes(from, to);
        return fee(r, mins);
    }

    synchronized List<Object> monthCardPrices(String parkingId, String ruleId) {
        Parking p = parkings.get(parkingId);
        Rule r = p != null ? rule(p) : rules.get(ruleId);
        List<Object> rows = new ArrayList<>();
        if (r != null && r.monthsCardPrice > 0) rows.add(priceJson(r, p == null ? null : p.id));
        return rows;
    }

    // ======================= reservations and orders =======================

    private Reservation runningReservation(String uid) {
        for (Reservation r : reservations.values()) if (uid.equals(r.userId) && "running".equals(r.state)) return r;
        return null;
    }

    private Order newOrder(String uid, String type, String status, Space sp, Plate pl) {
        Order o = new Order();
        o.id = nextId();
        o.num = newOrderNum();
        o.type = type;
        o.status = status;
        o.userId = uid;
        o.crt = System.currentTimeMillis();
        if (sp != null) {
            o.spaceId = sp.id;
            o.parkingId = sp.parking.id;
        }
        o.plateId = pl == null ? null : pl.id;
        orders.put(o.id, o);
        return o;
    }

    /** POST reservatRecord: holds a space; a common user owes the car park's booking fee (an unpaid order). */
    synchronized Map<String, Object> createReservation(String uid, JsonObject b) {
        sweep();
        User u = user(uid);
        Space sp = space(s(b, "spaceId"));
        Plate pl = userPlate(uid, s(b, "plaId"));
        Reservation mine = runningReservation(uid);
        if (mine != null) throw new Refusal(500, "您已有进行中的预约，请先取消");
        if ("vip".equals(sp.type) && !"vip".equals(u.userType)) throw new Refusal(500, "VIP车位仅限VIP会员预约");
        if (!bookable(sp)) throw new Refusal(500, "该车位已被占用，请选择其他车位");
        Reservation r = new Reservation();
        r.id = nextId();
        r.userId = uid;
        r.spaceId = sp.id;
        r.plateId = pl.id;
        r.crt = r.begin = System.currentTimeMillis();
        reservations.put(r.id, r);
        sp.reservationId = r.id;
        Rule rule = rule(sp.parking);
        if (!"vip".equals(u.userType) && rule != null && rule.firstPrice > 0) {
            Order fee = newOrder(uid, "reservat", "unpay", sp, pl);
            fee.money = rule.firstPrice;
            fee.position = "未入场";
            fee.reservatDate = r.crt;
            r.feeOrderId = fee.id;
        }
        message(uid, "车位预约成功", "您已预约" + sp.parking.name + sp.num + "车位，请在30分钟内到达。", null, sp.parking.id, sp.id);
        return reservationJson(r);
    }

    synchronized Map<String, Object> queryReservation(String uid) {
        sweep();
        Reservation r = runningReservation(uid);
        return r == null ? null : reservationJson(r);
    }

    synchronized void cancelReservation(String uid, String id) {
        sweep();
        Reservation r = id == null ? null : reservations.get(id);
        if (r == null || !uid.equals(r.userId)) throw new Refusal(500, "预约记录不存在");
        if (!"running".equals(r.state)) throw new Refusal(500, "该预约已结束");
        r.state = "cancel";
        Space sp = spaces.get(r.spaceId);
        if (r.id.equals(sp.reservationId)) sp.reservationId = null;
        Order fee = r.feeOrderId == null ? null : orders.get(r.feeOrderId);
        if (fee != null && "unpay".equals(fee.status)) fee.status = "cancel";
        Order vo = r.vipOrderId == null ? null : orders.get(r.vipOrderId);
        if (vo != null && "running".equals(vo.status)) vo.status = "cancel";
        message(uid, "预约已取消", "您已取消" + sp.parking.name + sp.num + "车位的预约。", null, sp.parking.id, sp.id);
    }

    /** placeVipReservatOrder: a VIP user's booking for a chosen arrival time; the order runs from then, entered on arrival. */
    synchronized Map<String, Object> placeVipReservation(String uid, JsonObject b) {
        sweep();
        User u = user(uid);
        if (!"vip".equals(u.userType)) throw new Refusal(500, "请先开通VIP会员");
        Space sp = space(s(b, "spaceId"));
        Plate pl = userPlate(uid, s(b, "plaId"));
        long now = System.currentTimeMillis();
        Long begin = parseTime(s(b, "beginDate"));
        long arrival = begin == null ? now : begin;
        Reservation r = runningReservation(uid);
        if (r != null && !r.spaceId.equals(sp.id)) throw new Refusal(500, "您已有进行中的预约，请先取消");
        if (r != null && r.vipOrderId != null) throw new Refusal(500, "该车位已预约");
        if (r == null && !bookable(sp)) throw new Refusal(500, "该车位已被占用，请选择其他车位");
        double hold = fee(rule(sp.parking), minutes(Math.min(now, arrival), Math.max(now, arrival)));
        if (u.money < hold) throw new Refusal(500, "余额不足，请先充值");
        if (r == null) {
            r = new Reservation();
            r.id = nextId();
            r.userId = uid;
            r.spaceId = sp.id;
            r.crt = now;
            reservations.put(r.id, r);
            sp.reservationId = r.id;
        }
        r.plateId = pl.id;
        r.vip = true;
        r.begin = arrival;
        Order o = newOrder(uid, "vip", "running", sp, pl);
        o.position = "未入场";
        o.begin = arrival;
        o.reservatDate = arrival;
        r.vipOrderId = o.id;
        message(uid, "VIP车位预定成功", "您已预定" + sp.parking.name + sp.num + "车位，入场时间" + fmt(arrival) + "。", o.num, sp.parking.id, sp.id);
        return orderJson(o);
    }

    /** parkingOrdersRS/placeOrder: roadside parking on a berth starts at once. spaceId may be {"spaceNum": ...} text. */
    synchronized Map<String, Object> placeRoadOrder(String uid, JsonObject b) {
        sweep();
        user(uid);
        String spaceId = s(b, "spaceId");
        Space sp;
        if (spaceId != null && spaceId.trim().startsWith("{")) {
            sp = spacesByNum.get(String.valueOf(s(JsonParser.parseString(spaceId).getAsJsonObject(), "spaceNum")).trim().toUpperCase());
            if (sp == null) throw new Refusal(500, "泊位号不存在");
        } else {
            sp = spaces.containsKey(spaceId) ? spaces.get(spaceId) : spacesByNum.get(spaceId);
            if (sp == null) throw new Refusal(500, "泊位号不存在");
        }
        if (!empty(s(b, "parkingId")) && !sp.parking.id.equals(s(b, "parkingId"))) throw new Refusal(500, "泊位不属于该停车场");
        Plate pl = userPlate(uid, s(b, "plaId"));
        for (Order o : orders.values()) {
            if (pl.id.equals(o.plateId) && "running".equals(o.status)) throw new Refusal(500, "该车辆已有进行中的订单");
        }
        Reservation r = sp.reservationId == null ? null : reservations.get(sp.reservationId);
        if (sp.occupied || sp.orderId != null || (r != null && !uid.equals(r.userId))) throw new Refusal(500, "该泊位已被占用");
        if (r != null) {
            r.state = "finish";
            sp.reservationId = null;
        }
        Order o = newOrder(uid, "common", "running", sp, pl);
        o.position = "已入场";
        o.begin = o.crt;
        sp.orderId = o.id;
        message(uid, "停车计费开始", pl.carNumber + "已在" + sp.parking.name + "泊位" + sp.num + "开始计费。", o.num, sp.parking.id, sp.id);
        return orderJson(o);
    }

    private List<Order> userOrders(String uid, Predicate<Order> filter) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (uid.equals(o.userId) && filter.test(o)) list.add(o);
        list.sort(Comparator.comparingLong((Order o) -> o.crt).reversed().thenComparing(o -> -Long.parseLong(o.id)));
        return list;
    }

    /** The order list's "running" tab is its incomplete one: it also lists the orders waiting for payment (unpay). */
    synchronized Map<String, Object> ordersByStatus(String uid, int page, int limit, String status, String type) {
        return ordersByStatus(uid, page, limit, status, type, "running".equals(status));
    }

    private Map<String, Object> ordersByStatus(String uid, int page, int limit, String status, String type, boolean withUnpaid) {
        sweep();
        List<Object> rows = new ArrayList<>();
        for (Order o : userOrders(uid, o -> (empty(status) || status.equals(o.status) || withUnpaid && "unpay".equals(o.status))
                && (empty(type) || type.equals(o.type)))) {
            rows.add(orderJson(o));
        }
        return page(rows, page, limit);
    }

    synchronized Map<String, Object> appOrderPage(String uid, String status) {
        Map<String, Object> all = ordersByStatus(uid, 1, Integer.MAX_VALUE, status, null, false);
        all.put("limit", ((List<?>) all.get("rows")).size());
        return all;
    }

    /** Ends the stay of an order: the space is free, the lock goes up, the fee is fixed. */
    private void finishStay(Order o, long now) {
        if (o.begin == null || "未入场".equals(o.position)) {
            o.begin = now;
            o.position = "已入场";
        }
        o.end = now;
        o.money = orderFee(o, now);
        Space sp = o.spaceId == null ? null : spaces.get(o.spaceId);
        if (sp != null && o.id.equals(sp.orderId)) {
            sp.orderId = null;
            if (sp.lock != null) sp.lock = "y";
        }
    }

    private void settle(Order o, String payType) {
        o.status = "complete";
        o.payStatus = "paid";
        o.payType = payType;
        if ("share".equals(o.type)) {
            Space sp = spaces.get(o.spaceId);
            User owner = sp == null || sp.ownerId == null ? null : users.get(sp.ownerId);
            if (owner != null && o.money > 0) {
                owner.money = money(owner.money + o.money);
                message(owner.id, "共享车位收益", "车位" + sp.num + "产生收益" + o.money + "元，已计入钱包。", o.num, sp.parking.id, sp.id);
            }
        }
    }

    /** appBanlacePayment: pays an unpaid order (or ends a running one now) from the wallet. */
    synchronized Map<String, Object> payBalance(String uid, String orderId) {
        sweep();
        User u = user(uid);
        Order o = orderId == null ? null : orders.get(orderId);
        if (o == null || !uid.equals(o.userId)) throw new Refusal(500, "订单不存在");
        if ("complete".equals(o.status) || "paid".equals(o.payStatus)) throw new Refusal(500, "订单已支付");
        if (!"running".equals(o.status) && !"unpay".equals(o.status)) throw new Refusal(500, "订单已取消");
        if ("recharge".equals(o.type) || "vip_charge".equals(o.type)) throw new Refusal(500, "充值订单不能使用余额支付");
        if ("未入场".equals(o.position) && "running".equals(o.status)) throw new Refusal(500, "车辆尚未入场");
        long now = System.currentTimeMillis();
        double due = "running".equals(o.status) ? orderFee(o, now) : o.money;
        if (u.money < due) throw new Refusal(500, "余额不足，请先充值");
        if ("running".equals(o.status)) finishStay(o, now);
        u.money = money(u.money - o.money);
        settle(o, "balance");
        message(uid, "支付成功", "订单" + o.num + "已使用余额支付" + o.money + "元。", o.num, o.parkingId, o.spaceId);
        return orderJson(o);
    }

    /** A device event: the space's sensor sees a car arrive. A booked space turns into the booker's running order. */
    synchronized String carArrives(String spaceNum) {
        sweep();
        Space sp = spacesByNum.get(spaceNum);
        if (sp == null) throw new IllegalArgumentException("no space " + spaceNum);
        Reservation r = sp.reservationId == null ? null : reservations.get(sp.reservationId);
        long now = System.currentTimeMillis();
        if (r == null) {
            sp.occupied = true;
            return null;
        }
        r.state = "finish";
        sp.reservationId = null;
        Order o = r.vipOrderId == null ? null : orders.get(r.vipOrderId);
        if (o == null || !"running".equals(o.status)) {
            o = newOrder(r.userId, "private".equals(sp.type) ? "share" : "common", "running", sp, plates.get(r.plateId));
            o.reservatDate = r.crt;
        }
        o.position = "已入场";
        o.begin = now;
        sp.orderId = o.id;
        if (sp.lock != null) sp.lock = "n";
        message(r.userId, "车辆已入场", "您的车辆已进入" + sp.parking.name + sp.num + "车位，开始计费。", o.num, sp.parking.id, sp.id);
        return o.num;
    }

    /** A device event: the car leaves the space. Its running order ends and waits for payment (unpay), or completes when free. */
    synchronized String carLeaves(String spaceNum) {
        Space sp = spacesByNum.get(spaceNum);
        if (sp == null) throw new IllegalArgumentException("no space " + spaceNum);
        Order o = sp.orderId == null ? null : orders.get(sp.orderId);
        if (o == null) {
            sp.occupied = false;
            return null;
        }
        finishStay(o, System.currentTimeMillis());
        if (o.money <= 0) settle(o, "free");
        else o.status = "unpay";
        message(o.userId, "车辆已离场", "停车时长" + longTime(o.begin, o.end) + "，应付" + o.money + "元。", o.num, o.parkingId, o.spaceId);
        return o.num;
    }

    // ======================= wallet, recharge, VIP deposit, month cards =======================

    synchronized Map<String, Object> recharge(String uid, JsonObject b) {
        User u = user(uid);
        String type = s(b, "orderType");
        String payType = s(b, "payType");
        double amount = d(b, "realMoney");
        if (!"recharge".equals(type) && !"vip_charge".equals(type)) throw new Refusal(400, "订单类型不正确");
        if (!"alipay".equals(payType) && !"wechat".equals(payType)) throw new Refusal(400, "请选择支付方式");
        if (amount <= 0) throw new Refusal(400, "请输入正确的金额");
        if ("vip_charge".equals(type)) {
            if ("vip".equals(u.userType)) throw new Refusal(500, "您已是VIP会员");
            if (money(amount) != money(configValue("vip_charge_price", 0))) throw new Refusal(400, "押金金额不正确");
        }
        Order o = newOrder(uid, type, "unpay", null, null);
        o.money = money(amount);
        o.payType = payType;
        String total = String.format("%.2f", o.money);
        if ("alipay".equals(payType)) {
            String info = "out_trade_no=" + o.num + "&total_amount=" + total + "&subject=" + ("recharge".equals(type) ? "账户充值" : "VIP押金")
                    + "&timestamp=" + fmt(o.crt).replace(' ', '+');
            return obj("partner", "standin-partner", "seller_id", "standin-seller",
                    "orderInfo", info + "&sign=" + digest("SHA-256", info + signKey), "appid", null, "partnerid", null,
                    "prepay_id", null, "nonce_str", null, "timestamp", null, "sign", null);
        }
        String nonce = hex(bytes(16)), ts = String.valueOf(o.crt / 1000);
        String signed = "appid=wx-standin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=standin-mch&prepayid=wx" + o.num + "&timestamp=" + ts;
        return obj("partner", null, "seller_id", null, "orderInfo", null, "appid", "wx-standin", "partnerid", "standin-mch",
                "prepay_id", "wx" + o.num, "nonce_str", nonce, "timestamp", ts, "sign", digest("SHA-256", signed + "&key=" + signKey).toUpperCase());
    }

    /** The payment provider's confirmation: only a test calls this. Adds the money, or makes the user VIP for a deposit. */
    synchronized boolean confirmRecharge(String orderNum) {
        for (Order o : orders.values()) {
            if ((o.num.equals(orderNum) || o.id.equals(orderNum)) && "unpay".equals(o.status)
                    && ("recharge".equals(o.type) || "vip_charge".equals(o.type))) {
                User u = users.get(o.userId);
                settle(o, o.payType);
                if ("recharge".equals(o.type)) {
                    u.money = money(u.money + o.money);
                    message(u.id, "充值成功", "账户充值" + o.money + "元已到账。", o.num, null, null);
                } else {
                    u.userType = "vip";
                    u.vipLevel = "1";
                    u.deposit = o.money;
                    u.refundCount = 1;
                    message(u.id, "VIP开通成功", "您已缴纳押金" + o.money + "元，成为VIP会员。", o.num, null, null);
                }
                return true;
            }
        }
        return false;
    }

    synchronized String lastRechargeOrder(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) return null;
        List<Order> list = userOrders(u.id, o -> "recharge".equals(o.type) || "vip_charge".equals(o.type));
        return list.isEmpty() ? null : list.get(0).num;
    }

    /** vip_refund: the deposit goes back to the wallet and the user is common again. */
    synchronized void refundVip(String uid) {
        User u = user(uid);
        if (!"vip".equals(u.userType) || u.refundCount <= 0) throw new Refusal(500, "您没有可退还的押金");
        for (Order o : orders.values()) {
            if (uid.equals(o.userId) && "running".equals(o.status) && "vip".equals(o.type)) throw new Refusal(500, "您有进行中的VIP订单，暂不能退还押金");
        }
        Order o = newOrder(uid, "vip_refund", "complete", null, null);
        o.money = u.deposit;
        o.payStatus = "paid";
        o.payType = "balance";
        u.money = money(u.money + u.deposit);
        u.deposit = 0;
        u.refundCount = 0;
        u.userType = "common";
        u.vipLevel = "0";
        message(uid, "押金已退还", "VIP押金" + o.money + "元已退还至钱包。", o.num, null, null);
    }

    synchronized Map<String, Object> parkingConfig() {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : config) {
            JsonObject c = e.getAsJsonObject();
            rows.add(obj("id", s(c, "id"), "code", s(c, "code"), "value", s(c, "value"), "labelDefault", d(c, "labelDefault"),
                    "labelZhCh", d(c, "labelZhCh"), "labelEnUs", s(c, "labelEnUs"), "orderNum", (int) d(c, "orderNum"),
                    "typeId", s(c, "typeId"), "tenantId", null, "crtTime", null, "crtUserId", null, "crtUserName", null,
                    "updTime", null, "updUserId", null, "updUserName", null));
        }
        return page(rows, 1, rows.size());
    }

    /** buyMonthCard: paid from the wallet at the car park's monthly price; renewing extends the card of that plate. */
    synchronized void buyMonthCard(String uid, JsonObject b) {
        User u = user(uid);
        int months = (int) d(b, "monthCount");
        if (months < 1) throw new Refusal(400, "请选择购买月数");
        Parking p = parkings.get(s(b, "parkingId"));
        Rule r = rule(p);
        if (p == null || r == null || r.monthsCardPrice <= 0) throw new Refusal(500, "该停车场不支持办理月卡");
        Plate pl = userPlate(uid, s(b, "plaId"));
        double total = money(r.monthsCardPrice * months);
        if (u.money < total) throw new Refusal(500, "余额不足，请先充值");
        MonthCard card = null;
        for (MonthCard c : monthCards.values()) if (c.parkingId.equals(p.id) && c.plateId.equals(pl.id)) card = c;
        long now = System.currentTimeMillis();
        if (card == null) {
            card = new MonthCard();
            card.id = nextId();
            card.parkingId = p.id;
            card.plateId = pl.id;
            card.begin = now;
            card.end = now;
            monthCards.put(card.id, card);
        }
        card.userId = uid;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(card.end, now));
        c.add(Calendar.MONTH, months);
        card.end = c.getTimeInMillis();
        u.money = money(u.money - total);
        Order o = newOrder(uid, "monthCard", "complete", null, pl);
        o.parkingId = p.id;
        o.money = total;
        o.monthCount = months;
        o.payStatus = "paid";
        o.payType = "balance";
        message(uid, "月卡购买成功", pl.carNumber + "在" + p.name + "的月卡有效期至" + fmt(card.end) + "。", o.num, p.id, null);
    }

    synchronized Map<String, Object> monthCardsOf(String uid) {
        List<Object> rows = new ArrayList<>();
        for (MonthCard c : monthCards.values()) {
            if (!uid.equals(c.userId)) continue;
            rows.add(obj("moncardsId", c.id, "parkingId", c.parkingId, "plateId", c.plateId, "userId", c.userId,
                    "beginDate", fmt(c.begin), "endDate", fmt(c.end), "parking", parkingJson(parkings.get(c.parkingId), false),
                    "plate", plateJson(plates.get(c.plateId))));
        }
        return page(rows, 1, Math.max(rows.size(), 1));
    }

    // ======================= own (private) spaces =======================

    private Map<String, Object> ownJson(Space sp) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        double month = 0;
        for (Order o : orders.values()) {
            if (sp.id.equals(o.spaceId) && "share".equals(o.type) && "complete".equals(o.status) && o.end != null
                    && o.end >= c.getTimeInMillis()) month += o.money;
        }
        return obj("id", sp.userSpaceId, "spaceId", sp.id, "parkingId", sp.parking.id, "beginDate", sp.rentBegin,
                "endDate", sp.rentEnd, "rentalPeriod", sp.rentDays, "enabledFlag", sp.shareFlag,
                "attr1", String.format("%.2f", money(month)), "cancelAudit", sp.cancelPending ? "running" : null,
                "parking", parkingJson(sp.parking, false), "parkingSpace", spaceJson(sp, false, false));
    }

    synchronized Map<String, Object> ownSpaces(String uid, String parkingId) {
        List<Object> rows = new ArrayList<>();
        for (Space sp : spaces.values()) {
            if (uid.equals(sp.ownerId) && (empty(parkingId) || parkingId.equals(sp.parking.id))) rows.add(ownJson(sp));
        }
        return page(rows, 1, Math.max(rows.size(), 1));
    }

    private Space ownSpace(String uid, String userSpaceId, String spaceId) {
        for (Space sp : spaces.values()) {
            if (uid.equals(sp.ownerId) && ((userSpaceId != null && userSpaceId.equals(sp.userSpaceId)) || (spaceId != null && spaceId.equals(sp.id)))) {
                return sp;
            }
        }
        throw new Refusal(500, "您没有该车位");
    }

    /** privateLotAuditRecord: the named car park's spaces (existing unowned private ones, or new ones) become the applicant's. */
    synchronized void applyPrivate(String uid, JsonObject b) {
        user(uid);
        String name = s(b, "parkingName"), nums = s(b, "spaceNums"), hours = s(b, "retalPeriod");
        if (empty(s(b, "corporateName")) || empty(name) || empty(nums) || empty(s(b, "parkingAddress")) || empty(hours)) {
            throw new Refusal(400, "请填写完整的申请信息");
        }
        Parking p = null;
        for (Parking x : parkings.values()) if (!"roadside".equals(x.kind) && (x.name.equals(name.trim()) || x.name.contains(name.trim()))) { p = x; break; }
        if (p == null) throw new Refusal(500, "未找到该停车场");
        String[] range = hours.split("-");
        // the app sends the picked hours unpadded ("8:5-18:30"); they are kept as HH:mm
        String begin = range.length == 2 ? hhmm(range[0]) : null, end = range.length == 2 ? hhmm(range[1]) : null;
        List<String> wanted = new ArrayList<>();
        for (String raw : nums.split("[,，\\s]+")) {
            if (raw.isEmpty()) continue;
            String num = raw.trim().toUpperCase();
            Space sp = spacesByNum.get(num);
            if (sp != null && (sp.parking != p || !"private".equals(sp.type) || sp.ownerId != null)) throw new Refusal(500, "车位" + num + "不可申请");
            wanted.add(num);
        }
        for (String num : wanted) {
            Space sp = spacesByNum.containsKey(num) ? spacesByNum.get(num) : newPrivateSpace(p, num);
            sp.ownerId = uid;
            sp.userSpaceId = nextId();
            sp.shareFlag = "n";
            if (range.length == 2) {
                sp.rentBegin = begin;
                sp.rentEnd = end;
            }
            if (sp.rentDays == null) sp.rentDays = "1,2,3,4,5,6,7";
        }
        audits.add(obj("kind", "privateLot", "userId", uid, "parkingId", p.id, "spaceNums", nums, "corporateName", s(b, "corporateName"),
                "photos", new String[]{s(b, "attr1"), s(b, "attr2"), s(b, "photo")}, "auditFlag", "pass", "crtTime", fmt(System.currentTimeMillis())));
        message(uid, "车位申请已通过", p.name + "车位" + nums + "已登记为您的私家车位。", null, p.id, null);
    }

    private Space newPrivateSpace(Parking p, String num) {
        Area a = p.areas.get(0);
        Space sp = new Space();
        sp.id = nextId();
        sp.num = num;
        sp.type = "private";
        sp.lock = "y";
        sp.area = a;
        sp.parking = p;
        sp.x = String.valueOf(3 * (p.spaces.size() + 2));
        sp.y = "40.0";
        p.spaces.add(sp);
        spaces.put(sp.id, sp);
        spacesByNum.put(num, sp);
        return sp;
    }

    /** A rental time as HH:mm; the app sends picked times unpadded ("9:5"). */
    private static String hhmm(String v) {
        String[] hm = v.trim().split(":");
        if (hm.length != 2 || !hm[0].matches("\\d{1,2}") || !hm[1].matches("\\d{1,2}")
                || Integer.parseInt(hm[0]) > 23 || Integer.parseInt(hm[1]) > 59) {
            throw new Refusal(400, "出租时间格式不正确");
        }
        return String.format("%02d:%02d", Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
    }

    synchronized void updateOwn(String uid, JsonObject b) {
        Space sp = ownSpace(uid, s(b, "id"), s(b, "spaceId"));
        String begin = s(b, "beginDate") == null ? null : hhmm(s(b, "beginDate"));
        String end = s(b, "endDate") == null ? null : hhmm(s(b, "endDate"));
        if (begin != null) sp.rentBegin = begin;
        if (end != null) sp.rentEnd = end;
        if (s(b, "rentalPeriod") != null) sp.rentDays = s(b, "rentalPeriod");
        if (s(b, "enabledFlag") != null) sp.shareFlag = s(b, "enabledFlag");
    }

    synchronized void freeze(String uid, JsonObject b) {
        Space sp = ownSpace(uid, s(b, "userSpaceId"), s(b, "spaceId"));
        String flag = s(b, "enabledFlag");
        if (!"y".equals(flag) && !"n".equals(flag)) throw new Refusal(400, "共享状态不正确");
        sp.shareFlag = flag;
        audits.add(obj("kind", "freeze", "userId", uid, "spaceId", sp.id, "enabledFlag", flag, "crtTime", fmt(System.currentTimeMillis())));
    }

    /** addCancellationAuditRecords: one space, or with an empty spaceId (the app's "all") every own space of the car park. */
    synchronized void cancellation(String uid, JsonObject b) {
        List<Space> chosen = new ArrayList<>();
        if (empty(s(b, "spaceId"))) {
            String parkingId = s(b, "parkingId");
            for (Space sp : spaces.values()) {
                if (uid.equals(sp.ownerId) && !sp.cancelPending && (empty(parkingId) || parkingId.equals(sp.parking.id))) chosen.add(sp);
            }
            if (chosen.isEmpty()) throw new Refusal(500, "该车位已提交注销申请");
        } else {
            Space sp = ownSpace(uid, null, s(b, "spaceId"));
            if (sp.cancelPending) throw new Refusal(500, "该车位已提交注销申请");
            chosen.add(sp);
        }
        for (Space sp : chosen) {
            sp.cancelPending = true;
            audits.add(obj("kind", "cancellation", "userId", uid, "spaceId", sp.id, "result", "running", "crtTime", fmt(System.currentTimeMillis())));
        }
    }

    synchronized Map<String, Object> income(String uid, int page, int limit, String spaceIds) {
        List<String> ids = new ArrayList<>();
        if (!empty(spaceIds)) for (String id : spaceIds.split(",")) ids.add(id.trim());
        List<Object> rows = new ArrayList<>();
        for (Order o : userOrdersOfSpaces(uid, ids)) {
            Space sp = spaces.get(o.spaceId);
            rows.add(obj("spaceId", o.spaceId, "plaId", o.plateId, "beginDate", fmt(o.begin), "endDate", fmt(o.end),
                    "parkingLongTime", longTime(o.begin, o.end), "realMoney", o.money,
                    "parkingSpace", spaceJson(sp, false, false), "plate", plateJson(plates.get(o.plateId))));
        }
        return page(rows, page, limit);
    }

    private List<Order> userOrdersOfSpaces(String uid, List<String> ids) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            Space sp = o.spaceId == null ? null : spaces.get(o.spaceId);
            if (sp != null && uid.equals(sp.ownerId) && ids.contains(sp.id) && "share".equals(o.type) && "complete".equals(o.status)) list.add(o);
        }
        list.sort(Comparator.comparingLong((Order o) -> o.end).reversed());
        return list;
    }

    // ======================= information services =======================

    /** enabledFlag given: only the items with that flag (an item without one is enabled, "y"). */
    synchronized Map<String, Object> advisories(int page, int limit, String enabledFlag) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : advisories) {
            JsonObject a = e.getAsJsonObject();
            String flag = empty(s(a, "enabledFlag")) ? "y" : s(a, "enabledFlag");
            if (!empty(enabledFlag) && !enabledFlag.equals(flag)) continue;
            rows.add(obj("adId", s(a, "adId"), "title", s(a, "title"), "content", s(a, "content"), "coverPhoto", s(a, "coverPhoto")));
        }
        return page(rows, page, limit);
    }

    synchronized Map<String, Object> instructions(String base) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : instructions) {
            JsonObject a = e.getAsJsonObject();
            rows.add(obj("instId", s(a, "instId"), "title", s(a, "title"), "url", base + "/pages/guide/" + s(a, "instId") + ".html",
                    "enabledFlag", "y", "crtTime", null));
        }
        return page(rows, 1, rows.size());
    }

    synchronized String instructionPage(String id) {
        for (JsonElement e : instructions) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "instId").equals(id)) {
                return "<!-- stand-in server page --><html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body><h3>"
                        + s(a, "title") + "</h3><p>" + s(a, "content") + "</p></body></html>";
            }
        }
        return null;
    }

    synchronized Map<String, Object> userMessages(String uid, int page, int limit) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : messages) if (uid.equals(m.get("userId"))) rows.add(m);
        Collections.reverse(rows);
        return page(rows, page, limit);
    }

    synchronized void appeal(String uid, JsonObject b) {
        if (empty(s(b, "title")) && empty(s(b, "msgType"))) throw new Refusal(400, "请选择申诉类型");
        if (empty(s(b, "content"))) throw new Refusal(400, "请填写申诉内容");
        long now = System.currentTimeMillis();
        messages.add(obj("id", nextId(), "userId", uid, "title", s(b, "title"), "content", s(b, "content"), "msgType", s(b, "msgType"),
                "feedbackType", s(b, "feedbackType"), "orderNum", s(b, "orderNum"), "parkingId", s(b, "parkingId"),
                "spaceId", s(b, "spaceId"), "leavingTime", s(b, "leavingTime"), "proSign", empty(s(b, "proSign")) ? "running" : s(b, "proSign"),
                "readFlag", "n", "enabledFlag", "y", "tenantId", null, "crtTime", fmt(now), "updTime", fmt(now)));
    }

    synchronized void feedback(String uid, String text) {
        if (empty(text)) throw new Refusal(400, "反馈内容不能为空");
        if (text.trim().length() > 200) throw new Refusal(400, "反馈内容不能超过200字");
        feedbacks.add(obj("userId", uid, "fbMsg", text.trim(), "crtTime", fmt(System.currentTimeMillis())));
    }

    synchronized List<Object> cityList() {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : cities) rows.add(obj("city", s(e.getAsJsonObject(), "city"), "cityname", s(e.getAsJsonObject(), "cityname")));
        return rows;
    }

    /** The city's rule on that date: weekdays rotate the restricted tail numbers, weekends are free. */
    synchronized Map<String, Object> limitRows(String city, String date) {
        if (empty(city)) throw new Refusal(400, "请选择城市");
        if (empty(date)) throw new Refusal(400, "请选择日期");
        JsonObject rule = null;
        for (JsonElement e : cities) if (city.equals(s(e.getAsJsonObject(), "city"))) rule = e.getAsJsonObject();
        if (rule == null) throw new Refusal(500, "暂不支持该城市的限行查询");
        Calendar c = Calendar.getInstance();
        try {
            SimpleDateFormat f = new SimpleDateFormat(date.contains("年") ? "yyyy年M月d日" : "yyyy-M-d");
            f.setLenient(false);
            c.setTime(f.parse(date.trim()));
        } catch (ParseException e) {
            throw new Refusal(400, "日期格式不正确");
        }
        int dow = c.get(Calendar.DAY_OF_WEEK);
        boolean weekday = dow != Calendar.SATURDAY && dow != Calendar.SUNDAY;
        String number;
        if (rule.has("tails") && rule.get("tails").isJsonArray()) {
            JsonArray tails = rule.getAsJsonArray("tails");
            // the five pairs rotate by week of the year, each weekday taking the next pair
            int index = Math.floorMod(dow - Calendar.MONDAY + c.get(Calendar.WEEK_OF_YEAR), tails.size());
            number = weekday ? tails.get(index).getAsString() : "不限行";
        } else {
            number = weekday ? s(rule, "numberrule") : "不限行";
        }
        List<String> times = new ArrayList<>();
        // the result screen lists at least one time entry: a free day says so there too
        if (weekday) for (JsonElement t : rule.getAsJsonArray("time")) times.add(t.getAsString());
        else times.add("不限行");
        return obj("city", city, "cityname", s(rule, "cityname"), "date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()),
                "week", WEEK[dow - 1], "time", times, "area", s(rule, "area"), "number", number,
                "numberrule", s(rule, "numberrule"), "summary", s(rule, "summary"));
    }

    synchronized Map<String, Object> scoreDeduction(String number, String archive) {
        if (empty(number) || empty(archive)) throw new Refusal(400, "请填写驾驶证号和档案编号");
        for (JsonElement e : licences) {
            JsonObject l = e.getAsJsonObject();
            if (number.trim().equals(s(l, "licensenumber")) && archive.trim().equals(s(l, "licenseid"))) {
                return obj("licensenumber", s(l, "licensenumber"), "licenseid", s(l, "licenseid"), "realname", s(l, "realname"),
                        "score", s(l, "score"), "licensestatus", s(l, "licensestatus"), "type", s(l, "type"),
                        "startdate", s(l, "startdate"), "enddate", s(l, "enddate"));
            }
        }
        throw new Refusal(500, "未查询到该驾驶证信息");
    }

    synchronized Map<String, Object> violations(String carNo, String carType, String engineNo, String frameNo) {
        if (empty(carNo)) throw new Refusal(400, "请输入车牌号");
        if (empty(engineNo) || empty(frameNo)) throw new Refusal(400, "请输入发动机号和车架号");
        String number = carNo.trim().toUpperCase();
        List<Object> items = new ArrayList<>();
        int fine = 0, score = 0;
        for (JsonElement e : violations) {
            JsonObject v = e.getAsJsonObject();
            if (!number.equals(s(v, "carNo")) || (!empty(carType) && !carType.equals(s(v, "carType")))) continue;
            for (JsonElement ie : v.getAsJsonArray("items")) {
                JsonObject i = ie.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : i.keySet()) row.put(k, s(i, k));
                items.add(row);
                // handleSign as the app reads it: empty or "1" not handled, "2" handled but unpaid, other values paid
                String sign = s(i, "handleSign");
                if (empty(sign) || "1".equals(sign) || "2".equals(sign)) {
                    fine += (int) d(i, "vioFine");
                    score += (int) d(i, "vioScore");
                }
            }
        }
        return obj("carNo", number, "vioNum", String.valueOf(items.size()), "fineTotal", String.valueOf(fine),
                "integralTotal", String.valueOf(score), "res", "1",
                "description", items.isEmpty() ? "暂无违章记录" : "共" + items.size() + "条违章记录", "data", items);
    }

    // ======================= test accessors =======================

    synchronized String userIdOf(String mobile) {
        User u = userByMobile(mobile);
        return u == null ? null : u.id;
    }

    /** The text of the user's latest feedback, or null. */
    synchronized String plateAuditPhotoOf(String carNumber) {
        for (int i = audits.size() - 1; i >= 0; i--) {
            if ("plate".equals(audits.get(i).get("kind")) && carNumber.equals(audits.get(i).get("carNumber"))) {
                return (String) audits.get(i).get("carNumberPhoto");
            }
        }
        return null;
    }

    synchronized String lastFeedbackOf(String mobile) {
        User u = userByMobile(mobile);
        for (int i = feedbacks.size() - 1; i >= 0 && u != null; i--) {
            if (u.id.equals(feedbacks.get(i).get("userId"))) return (String) feedbacks.get(i).get("fbMsg");
        }
        return null;
    }

    synchronized double balanceOf(String mobile) {
        User u = userByMobile(mobile);
        return u == null ? 0 : u.money;
    }

    /** Lets minutes pass: every stored order, reservation and month-card time moves back by that much. */
    synchronized void passMinutes(long minutes) {
        long d = minutes * 60000;
        for (Order o : orders.values()) {
            o.crt -= d;
            if (o.begin != null) o.begin -= d;
            if (o.end != null) o.end -= d;
            if (o.reservatDate != null) o.reservatDate -= d;
        }
        for (Reservation r : reservations.values()) {
            r.crt -= d;
            r.begin -= d;
        }
        for (MonthCard c : monthCards.values()) {
            c.begin -= d;
            c.end -= d;
        }
    }

    synchronized void setBalance(String mobile, double value) {
        User u = userByMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        u.money = money(value);
    }
}

// Stand-in for the app's own server (the maker's, which can't be had): its seed data, read by State at start.
// Car parks around Shenzhen Civic Center (22.543099, 114.057868) with their areas and spaces (spaceNum of six
// characters, one per box of the app's berth entry; type common/vip/private, lock state, floor-map or road
// coordinates, charge piles, spaces already taken), charge rules, parking_config rows, city driving rules, news,
// guides, driving licences and violation records. Kept as Java text so it is on the classpath wherever the server's
// classes are; the JSON below is plain data, edit it freely.
package standin;

/**
 * Keeps the seed data as one JSON text block in a package-private static constant, so only code in
 * the standin package can read it; the private constructor keeps the class from being instantiated
 * from outside, leaving JSON as its only use.
 */
final class Seed {

    private Seed() {
    }

    static final String JSON = """
{
"parkingConfig": [
  {"id": "1", "code": "parking_config", "value": "vip_charge_price", "labelZhCh": 200, "labelDefault": 200, "labelEnUs": "VIP deposit", "orderNum": 1, "typeId": "parking_config"},
  {"id": "2", "code": "parking_config", "value": "reservat_hold_time", "labelZhCh": 30, "labelDefault": 30, "labelEnUs": "minutes a booked space is held", "orderNum": 2, "typeId": "parking_config"},
  {"id": "3", "code": "parking_config", "value": "reservat_search_radius", "labelZhCh": 20, "labelDefault": 20, "labelEnUs": "km searched for nearby car parks", "orderNum": 3, "typeId": "parking_config"}
],
"chargeRules": [
  {"id": "1", "name": "室内停车场标准收费", "freeTime": 15, "firstHours": 1, "firstHoursPrice": 10, "tdHours": 1, "tdHoursPrice": 5, "tdPrice": 60, "firstPrice": 5, "monthsCardPrice": 500},
  {"id": "2", "name": "商业区停车场收费", "freeTime": 15, "firstHours": 1, "firstHoursPrice": 12, "tdHours": 1, "tdHoursPrice": 6, "tdPrice": 80, "firstPrice": 5, "monthsCardPrice": 600},
  {"id": "3", "name": "公益场馆停车场收费", "freeTime": 30, "firstHours": 2, "firstHoursPrice": 6, "tdHours": 1, "tdHoursPrice": 3, "tdPrice": 30, "firstPrice": 2, "monthsCardPrice": 300},
  {"id": "4", "name": "路边临时停车收费", "freeTime": 15, "firstHours": 1, "firstHoursPrice": 8, "tdHours": 1, "tdHoursPrice": 8, "tdPrice": 0, "firstPrice": 0, "monthsCardPrice": 0}
],
"parkings": [
  {"parkingId": "1", "parkingName": "市民中心地下停车场", "parkingAddress": "福田区福中三路市民中心B1-B2", "pointLat": 22.5437, "pointLng": 114.0594, "kind": "onsize", "cityId": "440300", "chargeRuleId": "1", "areas": [
    {"areaId": "101", "areaName": "市民中心地下停车场 B1层", "attr3": "114.059400,22.543600", "spaces": [
      {"spaceId": "1", "spaceNum": "SMB101", "spaceType": "common", "abscissa": "6.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "2", "spaceNum": "SMB102", "spaceType": "common", "abscissa": "9.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "3", "spaceNum": "SMB103", "spaceType": "common", "abscissa": "12.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "4", "spaceNum": "SMB104", "spaceType": "common", "abscissa": "15.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "5", "spaceNum": "SMB105", "spaceType": "vip", "abscissa": "18.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "6", "spaceNum": "SMB106", "spaceType": "vip", "abscissa": "21.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "7", "spaceNum": "SMB107", "spaceType": "private", "abscissa": "24.0", "ordinate": "12.0", "lockl": "y", "rentBegin": "00:00", "rentEnd": "23:59", "rentDays": "1,2,3,4,5,6,7"},
      {"spaceId": "8", "spaceNum": "SMB108", "spaceType": "private", "abscissa": "27.0", "ordinate": "12.0", "lockl": "y", "rentBegin": "00:00", "rentEnd": "23:59", "rentDays": "1,2,3,4,5,6,7"}]},
    {"areaId": "102", "areaName": "市民中心地下停车场 B2层", "attr3": "114.059600,22.543600", "spaces": [
      {"spaceId": "9", "spaceNum": "SMB201", "spaceType": "common", "abscissa": "6.0", "ordinate": "22.0", "occupied": true},
      {"spaceId": "10", "spaceNum": "SMB202", "spaceType": "common", "abscissa": "9.0", "ordinate": "22.0"},
      {"spaceId": "11", "spaceNum": "SMB203", "spaceType": "common", "abscissa": "12.0", "ordinate": "22.0"},
      {"spaceId": "12", "spaceNum": "SMB204", "spaceType": "common", "abscissa": "15.0", "ordinate": "22.0"}]}
  ]},
  {"parkingId": "2", "parkingName": "深圳会展中心停车场", "parkingAddress": "福田区福华三路111号", "pointLat": 22.5362, "pointLng": 114.059, "kind": "onsize", "cityId": "440300", "chargeRuleId": "2", "areas": [
    {"areaId": "201", "areaName": "深圳会展中心停车场 B1层", "attr3": "114.059000,22.536100", "spaces": [
      {"spaceId": "13", "spaceNum": "HZB101", "spaceType": "common", "abscissa": "6.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "14", "spaceNum": "HZB102", "spaceType": "common", "abscissa": "9.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "15", "spaceNum": "HZB103", "spaceType": "common", "abscissa": "12.0", "ordinate": "12.0"},
      {"spaceId": "16", "spaceNum": "HZB104", "spaceType": "vip", "abscissa": "15.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "17", "spaceNum": "HZB105", "spaceType": "vip", "abscissa": "18.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "18", "spaceNum": "HZB106", "spaceType": "private", "abscissa": "21.0", "ordinate": "12.0", "lockl": "y", "rentBegin": "00:00", "rentEnd": "23:59", "rentDays": "1,2,3,4,5,6,7"}]}
  ]},
  {"parkingId": "3", "parkingName": "深圳图书馆停车场", "parkingAddress": "福田区福中一路2001号", "pointLat": 22.5475, "pointLng": 114.0586, "kind": "onsize", "cityId": "440300", "chargeRuleId": "1", "areas": [
    {"areaId": "301", "areaName": "深圳图书馆停车场 B1层", "attr3": "114.058600,22.547400", "spaces": [
      {"spaceId": "19", "spaceNum": "TSB101", "spaceType": "common", "abscissa": "6.0", "ordinate": "12.0"},
      {"spaceId": "20", "spaceNum": "TSB102", "spaceType": "common", "abscissa": "9.0", "ordinate": "12.0"},
      {"spaceId": "21", "spaceNum": "TSB103", "spaceType": "common", "abscissa": "12.0", "ordinate": "12.0"},
      {"spaceId": "22", "spaceNum": "TSB104", "spaceType": "vip", "abscissa": "15.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "23", "spaceNum": "TSB105", "spaceType": "private", "abscissa": "18.0", "ordinate": "12.0", "lockl": "y", "rentBegin": "00:00", "rentEnd": "23:59", "rentDays": "1,2,3,4,5,6,7"}]}
  ]},
  {"parkingId": "4", "parkingName": "中心书城停车场", "parkingAddress": "福田区福中一路2014号", "pointLat": 22.5463, "pointLng": 114.0566, "kind": "onsize", "cityId": "440300", "chargeRuleId": "1", "areas": [
    {"areaId": "401", "areaName": "中心书城停车场 B1层", "attr3": "114.056600,22.546200", "spaces": [
      {"spaceId": "24", "spaceNum": "SCB101", "spaceType": "common", "abscissa": "6.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "25", "spaceNum": "SCB102", "spaceType": "common", "abscissa": "9.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "26", "spaceNum": "SCB103", "spaceType": "common", "abscissa": "12.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "27", "spaceNum": "SCB104", "spaceType": "common", "abscissa": "15.0", "ordinate": "12.0"},
      {"spaceId": "28", "spaceNum": "SCB105", "spaceType": "vip", "abscissa": "18.0", "ordinate": "12.0", "lockl": "y"}]}
  ]},
  {"parkingId": "5", "parkingName": "卓越世纪中心停车场", "parkingAddress": "福田区金田路与福华三路交汇处", "pointLat": 22.537, "pointLng": 114.0649, "kind": "onsize", "cityId": "440300", "chargeRuleId": "2", "areas": [
    {"areaId": "501", "areaName": "卓越世纪中心停车场 B2层", "attr3": "114.064900,22.536900", "spaces": [
      {"spaceId": "29", "spaceNum": "ZYB201", "spaceType": "vip", "abscissa": "6.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "30", "spaceNum": "ZYB202", "spaceType": "vip", "abscissa": "9.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "31", "spaceNum": "ZYB203", "spaceType": "vip", "abscissa": "12.0", "ordinate": "12.0", "lockl": "y"},
      {"spaceId": "32", "spaceNum": "ZYB204", "spaceType": "private", "abscissa": "15.0", "ordinate": "12.0", "lockl": "y", "rentBegin": "00:00", "rentEnd": "23:59", "rentDays": "1,2,3,4,5,6,7"},
      {"spaceId": "33", "spaceNum": "ZYB205", "spaceType": "private", "abscissa": "18.0", "ordinate": "12.0", "lockl": "y", "rentBegin": "00:00", "rentEnd": "23:59", "rentDays": "1,2,3,4,5,6,7"},
      {"spaceId": "34", "spaceNum": "ZYB206", "spaceType": "common", "abscissa": "21.0", "ordinate": "12.0"}]}
  ]},
  {"parkingId": "6", "parkingName": "购物公园停车场", "parkingAddress": "福田区福华三路268号", "pointLat": 22.5366, "pointLng": 114.0523, "kind": "onsize", "cityId": "440300", "chargeRuleId": "2", "areas": [
    {"areaId": "601", "areaName": "购物公园停车场 B1层", "attr3": "114.052300,22.536500", "spaces": [
      {"spaceId": "35", "spaceNum": "GWB101", "spaceType": "common", "abscissa": "6.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "36", "spaceNum": "GWB102", "spaceType": "common", "abscissa": "9.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "37", "spaceNum": "GWB103", "spaceType": "common", "abscissa": "12.0", "ordinate": "12.0", "chargePile": true},
      {"spaceId": "38", "spaceNum": "GWB104", "spaceType": "common", "abscissa": "15.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "39", "spaceNum": "GWB105", "spaceType": "common", "abscissa": "18.0", "ordinate": "12.0"},
      {"spaceId": "40", "spaceNum": "GWB106", "spaceType": "vip", "abscissa": "21.0", "ordinate": "12.0", "lockl": "y"}]}
  ]},
  {"parkingId": "7", "parkingName": "少年宫停车场", "parkingAddress": "福田区福中一路深圳少年宫", "pointLat": 22.5486, "pointLng": 114.0553, "kind": "onsize", "cityId": "440300", "chargeRuleId": "3", "areas": [
    {"areaId": "701", "areaName": "少年宫停车场 B1层", "attr3": "114.055300,22.548500", "spaces": [
      {"spaceId": "41", "spaceNum": "SNB101", "spaceType": "common", "abscissa": "6.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "42", "spaceNum": "SNB102", "spaceType": "common", "abscissa": "9.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "43", "spaceNum": "SNB103", "spaceType": "common", "abscissa": "12.0", "ordinate": "12.0", "occupied": true},
      {"spaceId": "44", "spaceNum": "SNB104", "spaceType": "common", "abscissa": "15.0", "ordinate": "12.0", "occupied": true}]}
  ]},
  {"parkingId": "8", "parkingName": "福中路路边停车", "parkingAddress": "福田区福中路(益田路-金田路段)", "pointLat": 22.5448, "pointLng": 114.0609, "kind": "roadside", "cityId": "440300", "chargeRuleId": "4", "areas": [
    {"areaId": "801", "areaName": "福中路路边停车", "attr3": "114.060900,22.544800", "spaces": [
      {"spaceId": "45", "spaceNum": "100101", "spaceType": "common", "abscissa": "114.060900", "ordinate": "22.544800", "occupied": true},
      {"spaceId": "46", "spaceNum": "100102", "spaceType": "common", "abscissa": "114.061020", "ordinate": "22.544830"},
      {"spaceId": "47", "spaceNum": "100103", "spaceType": "common", "abscissa": "114.061140", "ordinate": "22.544860"},
      {"spaceId": "48", "spaceNum": "100104", "spaceType": "common", "abscissa": "114.061260", "ordinate": "22.544890", "occupied": true},
      {"spaceId": "49", "spaceNum": "100105", "spaceType": "common", "abscissa": "114.061380", "ordinate": "22.544920"},
      {"spaceId": "50", "spaceNum": "100106", "spaceType": "common", "abscissa": "114.061500", "ordinate": "22.544950"}]}
  ]},
  {"parkingId": "9", "parkingName": "益田路路边泊位", "parkingAddress": "福田区益田路(福华路-深南大道段)", "pointLat": 22.5402, "pointLng": 114.056, "kind": "roadside", "cityId": "440300", "chargeRuleId": "4", "areas": [
    {"areaId": "901", "areaName": "益田路路边泊位", "attr3": "114.056000,22.540200", "spaces": [
      {"spaceId": "51", "spaceNum": "100201", "spaceType": "common", "abscissa": "114.056000", "ordinate": "22.540200"},
      {"spaceId": "52", "spaceNum": "100202", "spaceType": "common", "abscissa": "114.056120", "ordinate": "22.540230", "occupied": true},
      {"spaceId": "53", "spaceNum": "100203", "spaceType": "common", "abscissa": "114.056240", "ordinate": "22.540260"},
      {"spaceId": "54", "spaceNum": "100204", "spaceType": "common", "abscissa": "114.056360", "ordinate": "22.540290"},
      {"spaceId": "55", "spaceNum": "100205", "spaceType": "common", "abscissa": "114.056480", "ordinate": "22.540320"}]}
  ]},
  {"parkingId": "10", "parkingName": "福华一路路边泊位", "parkingAddress": "福田区福华一路(民田路-益田路段)", "pointLat": 22.5388, "pointLng": 114.0545, "kind": "roadside", "cityId": "440300", "chargeRuleId": "4", "areas": [
    {"areaId": "1001", "areaName": "福华一路路边泊位", "attr3": "114.054500,22.538800", "spaces": [
      {"spaceId": "56", "spaceNum": "100301", "spaceType": "common", "abscissa": "114.054500", "ordinate": "22.538800"},
      {"spaceId": "57", "spaceNum": "100302", "spaceType": "common", "abscissa": "114.054620", "ordinate": "22.538830"},
      {"spaceId": "58", "spaceNum": "100303", "spaceType": "common", "abscissa": "114.054740", "ordinate": "22.538860"},
      {"spaceId": "59", "spaceNum": "100304", "spaceType": "common", "abscissa": "114.054860", "ordinate": "22.538890"}]}
  ]}
],
"cities": [
  {"city": "beijing", "cityname": "北京", "area": "五环路以内道路(不含五环路)", "time": ["07:00-20:00"], "numberrule": "按车牌尾号限行，字母按0处理", "summary": "工作日按尾号轮换限行，周六日不限行", "tails": ["1和6", "2和7", "3和8", "4和9", "5和0"]},
  {"city": "chengdu", "cityname": "成都", "area": "绕城高速(G4202)以内道路(不含绕城高速)", "time": ["07:30-20:00"], "numberrule": "按车牌尾号限行，字母按0处理", "summary": "工作日按尾号轮换限行，周六日不限行", "tails": ["1和6", "2和7", "3和8", "4和9", "5和0"]},
  {"city": "hangzhou", "cityname": "杭州", "area": "绕城高速以内区域", "time": ["07:00-09:00", "16:30-18:00"], "numberrule": "按车牌尾号限行，字母按0处理", "summary": "工作日早晚高峰按尾号限行", "tails": ["1和9", "2和8", "3和7", "4和6", "5和0"]},
  {"city": "shenzhen", "cityname": "深圳", "area": "罗湖、福田、南山部分路段(非深号车)", "time": ["07:00-09:00", "17:30-19:30"], "numberrule": "非粤B号牌小汽车高峰时段限行", "summary": "工作日早晚高峰限制非深号小汽车通行，深号车不限行", "tails": null},
  {"city": "guangzhou", "cityname": "广州", "area": "全市范围(非粤A号车)", "time": ["00:00-24:00"], "numberrule": "非粤A号牌开四停四", "summary": "非粤A号牌小客车连续行驶4天后停驶4天", "tails": null}
],
"advisories": [
  {"adId": "1", "title": "福田中心区新增智慧停车泊位", "coverPhoto": null, "content": "<h3>福田中心区新增智慧停车泊位</h3><p>福中路、益田路新增路边智慧泊位，支持手机一键停车与余额支付。</p>"},
  {"adId": "2", "title": "市民中心停车场开放VIP预约车位", "coverPhoto": null, "content": "<h3>市民中心停车场开放VIP预约车位</h3><p>VIP会员可提前预约市民中心停车场B1层VIP车位，到场前车位锁保持升起。</p>"},
  {"adId": "3", "title": "路边停车收费标准调整说明", "coverPhoto": null, "content": "<h3>路边停车收费标准调整说明</h3><p>路边泊位首小时8元，之后每小时8元，15分钟内免费。</p>"},
  {"adId": "4", "title": "共享车位收益结算规则", "coverPhoto": null, "content": "<h3>共享车位收益结算规则</h3><p>私家车位共享产生的停车费在订单支付后计入车位主人钱包。</p>"},
  {"adId": "5", "title": "会展中心展会期间停车指引", "coverPhoto": null, "content": "<h3>会展中心展会期间停车指引</h3><p>展会期间建议提前预约车位，或选择周边购物公园停车场。</p>"},
  {"adId": "6", "title": "新能源汽车充电车位分布", "coverPhoto": null, "content": "<h3>新能源汽车充电车位分布</h3><p>市民中心、购物公园停车场设有充电桩车位，可在首页筛选“充电桩”。</p>"},
  {"adId": "7", "title": "月卡办理与续费说明", "coverPhoto": null, "content": "<h3>月卡办理与续费说明</h3><p>室内停车场支持按车牌办理月卡，到期前续费将顺延有效期。</p>"},
  {"adId": "8", "title": "春节期间停车场收费安排", "coverPhoto": null, "content": "<h3>春节期间停车场收费安排</h3><p>春节期间各停车场按平日标准收费，路边泊位除夕至初三免费。</p>"},
  {"adId": "9", "title": "元旦期间路边停车免费（已撤回）", "enabledFlag": "n", "coverPhoto": null, "content": "<h3>元旦期间路边停车免费</h3><p>本通知已撤回，路边泊位按平日标准收费。</p>"}
],
"instructions": [
  {"instId": "1", "title": "如何登录", "content": "输入手机号获取短信验证码，勾选用户协议后登录；设置密码后也可使用密码登录。"},
  {"instId": "2", "title": "如何预约车位", "content": "在首页选择停车场，进入选择车位页面，在楼层图中点击空闲车位即可预约，普通车位保留30分钟。"},
  {"instId": "3", "title": "如何路边停车", "content": "在泊位旁输入6位泊位号或扫描泊位二维码，选择车辆后确认即可开始计费。"},
  {"instId": "4", "title": "如何充值与支付", "content": "在钱包中选择金额与支付方式充值，停车结束后可使用余额支付订单。"}
],
"licences": [
  {"licensenumber": "440301199001011234", "licenseid": "440300123456", "realname": "张*", "score": "9", "licensestatus": "正常", "type": "C1", "startdate": "2016-05-12", "enddate": "2026-05-12"},
  {"licensenumber": "440304198807075678", "licenseid": "440300654321", "realname": "李*", "score": "12", "licensestatus": "正常", "type": "C1", "startdate": "2014-03-01", "enddate": "2030-03-01"}
],
"violations": [
  {"carNo": "粤B12345", "carType": "02", "items": [{"vioTime": "2024-03-02 08:15:00", "vioAddress": "福田区深南大道与益田路交叉口", "vioAction": "机动车不按交通信号灯规定通行", "vioCode": "1625", "vioFine": "200", "vioScore": "6", "vioCityName": "深圳", "vioCityNo": "440300", "colOrgan": "深圳市公安局交通警察支队福田大队", "decisionNum": "4403041200012345", "handleNum": "", "handleSign": "1", "monitorNum": "SZ0001", "onlineHandle": "1"}, {"vioTime": "2024-05-18 19:40:00", "vioAddress": "福田区福中三路市民中心段", "vioAction": "机动车违反规定停放", "vioCode": "1039", "vioFine": "200", "vioScore": "0", "vioCityName": "深圳", "vioCityNo": "440300", "colOrgan": "深圳市公安局交通警察支队福田大队", "decisionNum": "4403041200023456", "handleNum": "H20240520", "handleSign": "3", "monitorNum": "SZ0002", "onlineHandle": "1"}]},
  {"carNo": "粤B66666", "carType": "52", "items": [{"vioTime": "2024-06-01 10:05:00", "vioAddress": "南山区滨海大道", "vioAction": "超过规定时速10%以下", "vioCode": "1352", "vioFine": "0", "vioScore": "0", "vioCityName": "深圳", "vioCityNo": "440300", "colOrgan": "深圳市公安局交通警察支队南山大队", "decisionNum": "4403051200034567", "handleNum": "", "handleSign": "1", "monitorNum": "SZ0103", "onlineHandle": "1"}]}
]
}
""";
}

/*
 * Language choices for map text, with a custom option placed last.
 */
package app.map.data;

public enum MapLanguage {
    BRTSimplifiedChinese,
    BRTEnglish,
    BRTCustom   //  2:自定义语言
}

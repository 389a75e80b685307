/*
 * Stand-in for cn.aigestudio.datepicker.cons.DPMode of AigeStudio DatePicker, which no registry
 * here serves. It is a stand-in, not the library.
 */
package cn.aigestudio.datepicker.cons;

/**
 * Picking mode: one date, several dates, or none.
 */
public enum DPMode {
    SINGLE, MULTIPLE, NONE
}

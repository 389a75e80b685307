/*
 * Stand-in for com.baidu.ocr.sdk.exception.OCRError of the Baidu OCR SDK, a cloud service that
 * can't be had here. It is a stand-in, not the SDK.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

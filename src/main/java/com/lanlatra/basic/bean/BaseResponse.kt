package com.lanlatra.basic.bean

/**
 * The API's answer: code 200 on success, message otherwise.
 */
class BaseResponse<T>(val code: Int, val message: String?, val data: T?)

package com.dalnerix.lowbrightness.app.brightness.domain.bean

import java.io.Serializable

/**
 * all bean classes need to implement this interface
 */
interface BaseBean : Serializable

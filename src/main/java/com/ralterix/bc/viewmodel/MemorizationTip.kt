/*
 * One memory tip of assets/tips.json.
 */
package com.ralterix.bc.viewmodel

data class MemorizationTip(val title: String, val content: String)

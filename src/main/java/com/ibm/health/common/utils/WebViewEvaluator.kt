package com.ibm.health.common.utils

/**
 * Loads pages and evaluates JavaScript in a hidden web view.
 */
interface WebViewEvaluator {

    /**
     * Loads an hidden webpage.
     */
    suspend fun loadHiddenUrl(url: String)

    /**
     * Evaluates a Javascript expression in the context of an hidden loaded page,
     * if any.
     *
     * @param script the script to evaluate.
     * @param callback the callback invoked once the script has been evaluated
     */
    suspend fun evaluateHiddenJavascript(script: String, callback: (String?) -> Unit)
}

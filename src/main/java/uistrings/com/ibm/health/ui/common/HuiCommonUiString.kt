/*
 * Declares an empty public singleton object with no annotation and no members.
 */
package uistrings.com.ibm.health.ui.common

public object HuiCommonUiString

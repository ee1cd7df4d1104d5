/*
 * A closed set of step-up categories, Complete and Extended, each a singleton.
 */
package com.ibm.health.ehealthid.ui.stepup

public sealed class StepUpCategory {
    public data object Complete : StepUpCategory()
    public data object Extended : StepUpCategory()
}

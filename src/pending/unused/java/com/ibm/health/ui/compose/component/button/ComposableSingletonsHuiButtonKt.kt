/*
 * Holds fixed, pre-built composable lambdas that draw sample HuiButton states and plain text
 * labels, each stored once in a field of a single object. Every field calls
 * composableLambdaInstance with its own integer key, tracked set to false and a block, and then
 * casts the result to the plain function type the runtime invokes: a Composer plus an Int of
 * change flags, with a RowScope receiver in front where the block has one. The fields share no
 * state and can be read in any order. Object initialisation builds all of them together on first
 * access.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ibm.ibmhealth_ui_common.R

/**
 * Shared composable lambda instances used by the HUI button composables.
 */
object `ComposableSingletons$HuiButtonKt` {
  /**
   * The block takes a RowScope receiver, so its runtime shape has three parameters (RowScope,
   * Composer, Int) instead of two; it ignores the receiver and shows only the text "Action".
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
          key = -928030734,
          tracked = false,
          block = @Composable { _: RowScope ->
            Text(text = "Action")
          }) as Function3<RowScope, Composer, Int, Unit>

  /**
   * A composable with no parameters runs as a function of Composer and the Int change flags, which
   * is why this field and all later ones are typed Function2.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -640495185,
          tracked = false,
          block = @Composable {
            Text(text = "Filter")
          }) as Function2<Composer, Int, Unit>

  /**
   * An enabled button with the accessibility label "4711" and the text "Label"; every HuiButton
   * argument is spelled out, so the result does not rest on HuiButton's own defaults.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 405792022,
          tracked = false,
          block = @Composable {
            // Both icon slots get empty lambdas rather than null while isLeftIcon and isRightIcon
            // are true, so any icon area HuiButton draws from them stays blank.
            HuiButton(
                onClick = empty@ { 
                  // The labelled return leaves the click lambda at once, so a tap runs no action.
                  return@empty 
                },
                modifier = Modifier,
                enabled = true,
                accessibilityLabel = "4711",
                withIcon = false,
                rightIcon = {},
                isRightIcon = true,
                leftIcon = {},
                isLeftIcon = true,
                content = {
                  Text(text = "Label")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * Takes the same arguments as lambda_3 except enabled = false, which gives the disabled
   * counterpart of that button.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 1838541817,
          tracked = false,
          block = @Composable {
            HuiButton(
                onClick = empty@ { 
                  return@empty 
                },
                modifier = Modifier,
                enabled = false,
                accessibilityLabel = "4711",
                withIcon = false,
                rightIcon = {},
                isRightIcon = true,
                leftIcon = {},
                isLeftIcon = true,
                content = {
                  Text(text = "Label")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * Takes exactly the same arguments as lambda_3; only the key differs, so the runtime treats it
   * as a separate group.
   */
  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1272424296,
          tracked = false,
          block = @Composable {
            HuiButton(
                onClick = empty@ { 
                  return@empty 
                },
                modifier = Modifier,
                enabled = true,
                accessibilityLabel = "4711",
                withIcon = false,
                rightIcon = {},
                isRightIcon = true,
                leftIcon = {},
                isLeftIcon = true,
                content = {
                  Text(text = "Label")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * Shows "Weiter" with a spoken label that describes the button's purpose rather than repeating
   * its visible text.
   */
  internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 756515861,
          tracked = false,
          block = @Composable {
            HuiButton(
                onClick = empty@ { 
                  return@empty 
                },
                modifier = Modifier,
                enabled = true,
                accessibilityLabel = "button for sending instructions",
                withIcon = false,
                rightIcon = {},
                isRightIcon = true,
                leftIcon = {},
                isLeftIcon = true,
                content = {
                  Text(text = "Weiter")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * Identical in its arguments to lambda_6; only the key tells the two apart.
   */
  internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 635204172,
          tracked = false,
          block = @Composable {
            HuiButton(
                onClick = empty@ { 
                  return@empty 
                },
                modifier = Modifier,
                enabled = true,
                accessibilityLabel = "button for sending instructions",
                withIcon = false,
                rightIcon = {},
                isRightIcon = true,
                leftIcon = {},
                isLeftIcon = true,
                content = {
                  Text(text = "Weiter")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * The disabled counterpart of lambda_6 and lambda_7, with the same label and text.
   */
  internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 1084673917,
          tracked = false,
          block = @Composable {
            HuiButton(
                onClick = empty@ { 
                  return@empty 
                },
                modifier = Modifier,
                enabled = false,
                accessibilityLabel = "button for sending instructions",
                withIcon = false,
                rightIcon = {},
                isRightIcon = true,
                leftIcon = {},
                isLeftIcon = true,
                content = {
                  Text(text = "Weiter")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * The only field here with withIcon = true, and the only one that passes null for rightIcon
   * instead of an empty lambda, so only the left slot has content.
   */
  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1981868391,
          tracked = false,
          block = @Composable {
            // The left icon draws the hui_ic_cross drawable; Color.Unspecified tells the Material
            // Icon to apply no tint, so the drawable keeps its own colours.
            HuiButton(
                onClick = empty@ { 
                  // As in the other samples, the click handler returns straight away.
                  return@empty 
                },
                modifier = Modifier,
                enabled = true,
                accessibilityLabel = "button for sending instructions",
                withIcon = true,
                rightIcon = null,
                isRightIcon = true,
                leftIcon = {
                  Icon(
                      painter = painterResource(id = R.drawable.hui_ic_cross),
                      contentDescription = "Get help",
                      modifier = Modifier,
                      tint = Color.Unspecified
                  )
                },
                isLeftIcon = true,
                content = {
                  Text(text = "Details")
                }
            )
          }) as Function2<Composer, Int, Unit>

  /**
   * This field and every one after it up to lambda_26, seventeen in all, build the same button and
   * differ only in their keys.
   */
  internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1891487152,
          tracked = false,
          block = @Composable {
            // Only onClick and accessibilityLabel are named; the trailing lambda fills the last
            // parameter, content, and HuiButton's defaults decide the rest, such as enabled and
            // the icon slots.
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  /**
   * Same arguments as lambda_10 under its own key.
   */
  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -926603744,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1754696885,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  /**
   * Same short form as lambda_10; because the content lambda is the only argument that holds
   * composable code, the visible result comes from HuiButton's defaults plus the "Label" text.
   */
  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 395954818,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 1868233411,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -172017405,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_16: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 1300261188,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  /**
   * Still the lambda_10 call; a change to HuiButton's default parameters changes all seventeen of
   * these fields together, unlike lambda_3 to lambda_9, which pass every argument.
   */
  internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -739989628,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 732288965,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 1086612023,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_20: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1307961851,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  /**
   * Same arguments as lambda_10; the key is the only value that differs.
   */
  internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 164316742,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 518639800,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1875934074,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_24: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -403655481,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = 1851060999,
          tracked = false,
          block = @Composable {
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>

  /**
   * The last of the seventeen identical default-argument buttons, closing the object.
   */
  internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(
          key = -1786978610,
          tracked = false,
          block = @Composable {
            // An empty onClick and the plain label "Label", as in every field from lambda_10
            // onward.
            HuiButton(onClick = {}, accessibilityLabel = "Label") {
              Text(text = "Label")
            }
          }) as Function2<Composer, Int, Unit>
}

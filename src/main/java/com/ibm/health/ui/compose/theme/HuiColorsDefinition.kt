/*
 * This file defines the toolkit's palette as four read-only colour groups and a HuiColors object
 * that holds them. Each group takes every colour as a constructor argument with a default, so a
 * caller can override any single colour by name. The brand, background and signal groups store
 * their arguments in properties and pair each fill with a content colour through contentColorFor.
 * That lookup compares colours by value and returns null for any colour it does not pair.
 * HuiColors either builds default groups or takes the ones it is given. At construction it derives
 * a Material light Colors from a few group members, so callers read both palettes from one object.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Holds the brand colours: a base scale and an accent scale, each with Dark, Light and steps 10 to
 * 100, plus the matching on-colours. Only brandContrast is a constructor property. Every other
 * argument is a plain parameter, copied once into a brand-prefixed property below, so all values
 * are fixed after construction. brandContrast has no branch in contentColorFor.
 */
class HuiColorsBrand(
    base: Color = Color(0xFF03A8D8),
    baseDark: Color = Color(0xFF74EA2E),
    baseLight: Color = Color(0xFF928293),
    base10: Color = Color(0xFF826D46),
    base20: Color = Color(0xFF882B9C),
    base30: Color = Color(0xFF424469),
    base40: Color = Color(0xFFA7EA34),
    base50: Color = Color(0xFFC94A55),
    base60: Color = Color(0xFF7F9696),
    base70: Color = Color(0xFFFEE6E0),
    base80: Color = Color(0xFFE14E5E),
    base90: Color = Color(0xFF9AFA81),
    base100: Color = Color(0xFF8C9503),
    accent: Color = Color(0xFF471399),
    accentDark: Color = Color(0xFF9E934F),
    accentLight: Color = Color(0xFF214282),
    accent10: Color = Color(0xFF755E95),
    accent20: Color = Color(0xFFB9B6A0),
    accent30: Color = Color(0xFF1931F7),
    accent40: Color = Color(0xFF8056AC),
    accent50: Color = Color(0xFFD48A14),
    accent60: Color = Color(0xFF51E3F7),
    accent70: Color = Color(0xFF52B3B8),
    accent80: Color = Color(0xFF353C80),
    accent90: Color = Color(0xFFA79EF9),
    accent100: Color = Color(0xFF2CDE8D),
    onBase: Color = Color(0xFFDBD3DD),
    onBaseDark: Color = Color(0xFFCD39A9),
    onBaseLight: Color = Color(0xFF82D1F2),
    onBase10: Color = Color(0xFF59E325),
    onBase20: Color = Color(0xFF375B96),
    onBase30: Color = Color(0xFF6B8997),
    onBase40: Color = Color(0xFF1C2F2F),
    onBase50: Color = Color(0xFFF65B56),
    onBase60: Color = Color(0xFF4A0A2A),
    onBase70: Color = Color(0xFF436091),
    onBase80: Color = Color(0xFF1EF997),
    onBase90: Color = Color(0xFFB0EF4A),
    onBase100: Color = Color(0xFFBAA1AA),
    onAccent: Color = Color(0xFFD3104F),
    onAccentDark: Color = Color(0xFF612BCB),
    onAccentLight: Color = Color(0xFF84DB38),
    onAccent10: Color = Color(0xFF19B9F8),
    onAccent20: Color = Color(0xFF49EBDD),
    onAccent30: Color = Color(0xFF232D02),
    onAccent40: Color = Color(0xFFD87E71),
    onAccent50: Color = Color(0xFF366D3A),
    onAccent60: Color = Color(0xFF688A65),
    onAccent70: Color = Color(0xFFE6C969),
    onAccent80: Color = Color(0xFFE5A688),
    onAccent90: Color = Color(0xFF924C93),
    onAccent100: Color = Color(0xFFB978CA),
    val brandContrast: Color = Color(0xFF3E436B),
) {
    // Each base argument is stored under the brand prefix; for example, the argument base is read
    // back as brandBase. The class keeps no other reference to the parameters.
    val brandBase: Color = base
    val brandBaseDark: Color = baseDark
    val brandBaseLight: Color = baseLight
    // The numbered steps are independent arguments, and nothing derives one from another.
    // Overriding base leaves base10 through base100 at their defaults.
    val brandBase10: Color = base10
    val brandBase20: Color = base20
    val brandBase30: Color = base30
    val brandBase40: Color = base40
    val brandBase50: Color = base50
    val brandBase60: Color = base60
    val brandBase70: Color = base70
    val brandBase80: Color = base80
    val brandBase90: Color = base90
    val brandBase100: Color = base100
    // The accent scale uses the same layout as the base scale above.
    val brandAccent: Color = accent
    val brandAccentDark: Color = accentDark
    val brandAccentLight: Color = accentLight
    val brandAccent10: Color = accent10
    val brandAccent20: Color = accent20
    val brandAccent30: Color = accent30
    val brandAccent40: Color = accent40
    val brandAccent50: Color = accent50
    val brandAccent60: Color = accent60
    val brandAccent70: Color = accent70
    val brandAccent80: Color = accent80
    val brandAccent90: Color = accent90
    val brandAccent100: Color = accent100
    // contentColorFor returns onBrandX for brandX. When a caller overrides a fill, the paired
    // on-colour keeps its own value unless it is also passed.
    val onBrandBase: Color = onBase
    val onBrandBaseDark: Color = onBaseDark
    val onBrandBaseLight: Color = onBaseLight
    val onBrandBase10: Color = onBase10
    val onBrandBase20: Color = onBase20
    val onBrandBase30: Color = onBase30
    val onBrandBase40: Color = onBase40
    val onBrandBase50: Color = onBase50
    val onBrandBase60: Color = onBase60
    val onBrandBase70: Color = onBase70
    val onBrandBase80: Color = onBase80
    val onBrandBase90: Color = onBase90
    val onBrandBase100: Color = onBase100
    // These are the content colours for the accent scale, paired step by step.
    val onBrandAccent: Color = onAccent
    val onBrandAccentDark: Color = onAccentDark
    val onBrandAccentLight: Color = onAccentLight
    val onBrandAccent10: Color = onAccent10
    val onBrandAccent20: Color = onAccent20
    val onBrandAccent30: Color = onAccent30
    val onBrandAccent40: Color = onAccent40
    val onBrandAccent50: Color = onAccent50
    val onBrandAccent60: Color = onAccent60
    val onBrandAccent70: Color = onAccent70
    val onBrandAccent80: Color = onAccent80
    val onBrandAccent90: Color = onAccent90
    val onBrandAccent100: Color = onAccent100

    /** The colour drawn on [color] when it is one of this group's colours, else null. */
    fun contentColorFor(color: Color): Color? = when (color) {
        // Branches are tried from top to bottom and compare Color values, not object identity. If
        // two fills share a value, the first listed wins: with base10 and base20 set to one
        // colour, the lookup returns onBrandBase10. A colour from another group that equals a
        // brand fill also matches here.
        brandBase -> onBrandBase
        brandBaseDark -> onBrandBaseDark
        brandBaseLight -> onBrandBaseLight
        brandBase10 -> onBrandBase10
        brandBase20 -> onBrandBase20
        brandBase30 -> onBrandBase30
        brandBase40 -> onBrandBase40
        brandBase50 -> onBrandBase50
        brandBase60 -> onBrandBase60
        brandBase70 -> onBrandBase70
        brandBase80 -> onBrandBase80
        brandBase90 -> onBrandBase90
        brandBase100 -> onBrandBase100
        // Accent fills map to the same step of the accent on-colours.
        brandAccent -> onBrandAccent
        brandAccentDark -> onBrandAccentDark
        brandAccentLight -> onBrandAccentLight
        brandAccent10 -> onBrandAccent10
        brandAccent20 -> onBrandAccent20
        brandAccent30 -> onBrandAccent30
        brandAccent40 -> onBrandAccent40
        brandAccent50 -> onBrandAccent50
        brandAccent60 -> onBrandAccent60
        brandAccent70 -> onBrandAccent70
        brandAccent80 -> onBrandAccent80
        brandAccent90 -> onBrandAccent90
        // This is the last mapped fill. Any other value falls through to null, including
        // on-colours, brandContrast and Color.Unspecified, unless it equals a listed fill.
        brandAccent100 -> onBrandAccent100
        else -> null
    }
}

/**
 * Holds the background colours: a primary scale, a secondary scale, two overlay shades of
 * secondary10, three depth colours and one onBackground scale shared by both fill scales. As in
 * the brand group, plain parameters are copied into background-prefixed properties. transparent is
 * the only constructor property and defaults to Color.Transparent.
 */
class HuiColorsBackground(
    primary: Color = Color(0xFFBB41D5),
    primaryDark: Color = Color(0xFFCF6313),
    primaryLight: Color = Color(0xFF9E6F91),
    primary10: Color = Color(0xFFC7490C),
    primary20: Color = Color(0xFF50EFD0),
    primary30: Color = Color(0xFF3242C1),
    primary40: Color = Color(0xFF3D5577),
    primary50: Color = Color(0xFF03297F),
    primary60: Color = Color(0xFFAF8F7D),
    primary70: Color = Color(0xFF55D4E5),
    primary80: Color = Color(0xFFC43BAE),
    primary90: Color = Color(0xFF96648B),
    primary100: Color = Color(0xFF41F022),
    secondary: Color = Color(0xFF811D0B),
    secondaryDark: Color = Color(0xFFA49018),
    secondaryLight: Color = Color(0xFFAD6223),
    secondary10: Color = Color(0xFFCD1E25),
    secondary10ModalOverlay33: Color = Color(0xFFD1CCAF),
    secondary10ModalOverlay67: Color = Color(0xFF460305),
    secondary20: Color = Color(0xFF6B527F),
    secondary30: Color = Color(0xFFA5E6BE),
    secondary40: Color = Color(0xFF1DA8E1),
    secondary50: Color = Color(0xFF2EE70B),
    secondary60: Color = Color(0xFF3A80CC),
    secondary70: Color = Color(0xFFA27DFC),
    secondary80: Color = Color(0xFF4E637E),
    secondary90: Color = Color(0xFFCD70FE),
    secondary100: Color = Color(0xFF40B3E7),
    onBackground: Color = Color(0xFFC0171F),
    onBackgroundDark: Color = Color(0xFFB8EF2F),
    onBackgroundLight: Color = Color(0xFF4DC3CF),
    onBackground10: Color = Color(0xFF8405DC),
    onBackground20: Color = Color(0xFFC142A3),
    onBackground30: Color = Color(0xFFD48DEC),
    onBackground40: Color = Color(0xFF7F2379),
    onBackground50: Color = Color(0xFFB10994),
    onBackground60: Color = Color(0xFF8D9437),
    onBackground70: Color = Color(0xFF7FCE72),
    onBackground80: Color = Color(0xFFB793E9),
    onBackground90: Color = Color(0xFFE9E421),
    onBackground100: Color = Color(0xFF867237),
    depth100Opacity82: Color = Color(0xFF0BB96F),
    depth100Opacity4: Color = Color(0xFF831000),
    depth100Opacity8: Color = Color(0xFF783F33),
    val transparent: Color = Color.Transparent,
) {
    // Each primary argument is stored once under the background prefix.
    val backgroundPrimary: Color = primary
    val backgroundPrimaryDark: Color = primaryDark
    val backgroundPrimaryLight: Color = primaryLight
    val backgroundPrimary10: Color = primary10
    val backgroundPrimary20: Color = primary20
    val backgroundPrimary30: Color = primary30
    val backgroundPrimary40: Color = primary40
    val backgroundPrimary50: Color = primary50
    val backgroundPrimary60: Color = primary60
    val backgroundPrimary70: Color = primary70
    val backgroundPrimary80: Color = primary80
    val backgroundPrimary90: Color = primary90
    val backgroundPrimary100: Color = primary100
    // The secondary scale has the same steps as the primary one.
    val backgroundSecondary: Color = secondary
    val backgroundSecondaryDark: Color = secondaryDark
    val backgroundSecondaryLight: Color = secondaryLight
    // secondary10 maps to onBackground10 in contentColorFor, but its two overlay shades below do
    // not.
    val backgroundSecondary10: Color = secondary10
    // contentColorFor lists neither overlay shade, so a lookup on one returns null unless its
    // value equals a listed fill.
    val backgroundSecondary10ModalOverlay33: Color = secondary10ModalOverlay33
    val backgroundSecondary10ModalOverlay67: Color = secondary10ModalOverlay67
    val backgroundSecondary20: Color = secondary20
    val backgroundSecondary30: Color = secondary30
    val backgroundSecondary40: Color = secondary40
    val backgroundSecondary50: Color = secondary50
    val backgroundSecondary60: Color = secondary60
    val backgroundSecondary70: Color = secondary70
    val backgroundSecondary80: Color = secondary80
    val backgroundSecondary90: Color = secondary90
    val backgroundSecondary100: Color = secondary100
    // Here each property shares its parameter's name. Inside a property initializer that name
    // resolves to the constructor parameter, so the property takes the value that was passed in.
    val onBackground: Color = onBackground
    val onBackgroundDark: Color = onBackgroundDark
    val onBackgroundLight: Color = onBackgroundLight
    val onBackground10: Color = onBackground10
    val onBackground20: Color = onBackground20
    val onBackground30: Color = onBackground30
    val onBackground40: Color = onBackground40
    val onBackground50: Color = onBackground50
    val onBackground60: Color = onBackground60
    val onBackground70: Color = onBackground70
    val onBackground80: Color = onBackground80
    val onBackground90: Color = onBackground90
    val onBackground100: Color = onBackground100
    // The depth colours are only for direct use, and contentColorFor has no branch for them.
    val depth100Opacity82: Color = depth100Opacity82
    val depth100Opacity4: Color = depth100Opacity4
    val depth100Opacity8: Color = depth100Opacity8

    /** The colour drawn on [color] when it is one of this group's colours, else null. */
    fun contentColorFor(color: Color): Color? = when (color) {
        // Each primary fill pairs with the onBackground step of the same tier; for example,
        // backgroundPrimary30 gives onBackground30.
        backgroundPrimary -> onBackground
        backgroundPrimaryDark -> onBackgroundDark
        backgroundPrimaryLight -> onBackgroundLight
        backgroundPrimary10 -> onBackground10
        backgroundPrimary20 -> onBackground20
        backgroundPrimary30 -> onBackground30
        backgroundPrimary40 -> onBackground40
        backgroundPrimary50 -> onBackground50
        backgroundPrimary60 -> onBackground60
        backgroundPrimary70 -> onBackground70
        backgroundPrimary80 -> onBackground80
        backgroundPrimary90 -> onBackground90
        backgroundPrimary100 -> onBackground100
        // Secondary fills reuse the same onBackground scale, so backgroundSecondary30 also gives
        // onBackground30. If a primary fill and a secondary fill share a value, the primary branch
        // is listed first and decides.
        backgroundSecondary -> onBackground
        backgroundSecondaryDark -> onBackgroundDark
        backgroundSecondaryLight -> onBackgroundLight
        backgroundSecondary10 -> onBackground10
        backgroundSecondary20 -> onBackground20
        backgroundSecondary30 -> onBackground30
        backgroundSecondary40 -> onBackground40
        backgroundSecondary50 -> onBackground50
        backgroundSecondary60 -> onBackground60
        backgroundSecondary70 -> onBackground70
        backgroundSecondary80 -> onBackground80
        backgroundSecondary90 -> onBackground90
        // This is the last mapped fill. transparent, the overlays, the depth colours and all
        // on-colours return null unless one equals a listed fill.
        backgroundSecondary100 -> onBackground100
        else -> null
    }
}

/**
 * Holds the signal colours: danger, warning, success and info scales, each with its own on-scale,
 * plus four standalone colours, green, orange, red and yellow. The scales are plain parameters
 * copied into properties of the same name. The four standalone colours are constructor properties
 * that contentColorFor does not map.
 */
class HuiColorsSignal(
    danger: Color = Color(0xFFB0A68D),
    dangerDark: Color = Color(0xFF68D7A6),
    dangerLight: Color = Color(0xFF2113E3),
    danger10: Color = Color(0xFF790E7F),
    danger20: Color = Color(0xFFF8F758),
    danger30: Color = Color(0xFF59046E),
    danger40: Color = Color(0xFF43E5CF),
    danger50: Color = Color(0xFFB3BCBC),
    danger60: Color = Color(0xFF79BB56),
    danger70: Color = Color(0xFFD67962),
    danger80: Color = Color(0xFFCE5636),
    danger90: Color = Color(0xFF3DF558),
    danger100: Color = Color(0xFF40F4F4),
    onDanger: Color = Color(0xFF7FDFA7),
    onDangerDark: Color = Color(0xFFA501CC),
    onDangerLight: Color = Color(0xFFA2FC85),
    onDanger10: Color = Color(0xFF4E0C0C),
    onDanger20: Color = Color(0xFFC7536F),
    onDanger30: Color = Color(0xFF52CF95),
    onDanger40: Color = Color(0xFFCEEC45),
    onDanger50: Color = Color(0xFFB69452),
    onDanger60: Color = Color(0xFF41E9F9),
    onDanger70: Color = Color(0xFF66E0C1),
    onDanger80: Color = Color(0xFF0384F5),
    onDanger90: Color = Color(0xFF9FA7D8),
    onDanger100: Color = Color(0xFFDDEA0C),
    warning: Color = Color(0xFF389273),
    warningDark: Color = Color(0xFF4B8FFA),
    warningLight: Color = Color(0xFFC2752D),
    warning10: Color = Color(0xFFEB1320),
    warning20: Color = Color(0xFF4AD274),
    warning30: Color = Color(0xFFA8AA2C),
    warning40: Color = Color(0xFF0695EE),
    warning50: Color = Color(0xFF12D3A3),
    warning60: Color = Color(0xFF9FB408),
    warning70: Color = Color(0xFF5558B4),
    warning80: Color = Color(0xFF02BB26),
    warning90: Color = Color(0xFF330E49),
    warning100: Color = Color(0xFFAB24E1),
    onWarning: Color = Color(0xFF00F1A1),
    onWarningDark: Color = Color(0xFFBB6221),
    onWarningLight: Color = Color(0xFF00C701),
    onWarning10: Color = Color(0xFF841E88),
    onWarning20: Color = Color(0xFF6EEB33),
    onWarning30: Color = Color(0xFFE30159),
    onWarning40: Color = Color(0xFFA21332),
    onWarning50: Color = Color(0xFF78434B),
    onWarning60: Color = Color(0xFFC850C1),
    onWarning70: Color = Color(0xFF7D8E1C),
    onWarning80: Color = Color(0xFFCB94F5),
    onWarning90: Color = Color(0xFF6E1ED9),
    onWarning100: Color = Color(0xFF60F836),
    success: Color = Color(0xFFF867AA),
    successDark: Color = Color(0xFFEA1422),
    successLight: Color = Color(0xFFECF3B9),
    success10: Color = Color(0xFFDA1241),
    success20: Color = Color(0xFFA6A3BC),
    success30: Color = Color(0xFF1A1F34),
    success40: Color = Color(0xFF638CF0),
    success50: Color = Color(0xFF9E24B8),
    success60: Color = Color(0xFF8ECC66),
    success70: Color = Color(0xFFA41910),
    success80: Color = Color(0xFFBA3074),
    success90: Color = Color(0xFF5999FE),
    success100: Color = Color(0xFFB36F93),
    onSuccess: Color = Color(0xFFF3DDAC),
    onSuccessDark: Color = Color(0xFFCD9EF2),
    onSuccessLight: Color = Color(0xFFE15CE1),
    onSuccess10: Color = Color(0xFF3BB066),
    onSuccess20: Color = Color(0xFF560E6C),
    onSuccess30: Color = Color(0xFF1D8E00),
    onSuccess40: Color = Color(0xFF74F43B),
    onSuccess50: Color = Color(0xFF64F833),
    onSuccess60: Color = Color(0xFFFB8B44),
    onSuccess70: Color = Color(0xFF5BFF64),
    onSuccess80: Color = Color(0xFF4255AA),
    onSuccess90: Color = Color(0xFFA5FEB8),
    onSuccess100: Color = Color(0xFF736EC1),
    info: Color = Color(0xFF6CAB9B),
    infoDark: Color = Color(0xFFF2D24E),
    infoLight: Color = Color(0xFFBE7323),
    info10: Color = Color(0xFFA62D9D),
    info20: Color = Color(0xFFFD5D11),
    info30: Color = Color(0xFF13DC7F),
    info40: Color = Color(0xFFB93ED8),
    info50: Color = Color(0xFF6C0D75),
    info60: Color = Color(0xFFC2E803),
    info70: Color = Color(0xFF063A40),
    info80: Color = Color(0xFF1C16F2),
    info90: Color = Color(0xFF6B3E24),
    info100: Color = Color(0xFFFF0F83),
    onInfo: Color = Color(0xFF637F45),
    onInfoDark: Color = Color(0xFFE24E1F),
    onInfoLight: Color = Color(0xFFF10FE5),
    onInfo10: Color = Color(0xFF6CCADA),
    onInfo20: Color = Color(0xFF1F1F17),
    onInfo30: Color = Color(0xFF31120E),
    onInfo40: Color = Color(0xFFF22AC5),
    onInfo50: Color = Color(0xFF0E03F6),
    onInfo60: Color = Color(0xFFC5E339),
    onInfo70: Color = Color(0xFF9DDECF),
    onInfo80: Color = Color(0xFF151C94),
    onInfo90: Color = Color(0xFF8B7D97),
    onInfo100: Color = Color(0xFF61E65A),
    val green: Color = Color(0xFF9F2741),
    val orange: Color = Color(0xFFFE01D6),
    val red: Color = Color(0xFFBDA964),
    val yellow: Color = Color(0xFFD487DD),
) {
    // In these same-named initializers, each name on the right is the constructor parameter, so
    // the argument is stored exactly as given.
    val danger: Color = danger
    val dangerDark: Color = dangerDark
    val dangerLight: Color = dangerLight
    // As in the other groups, each numbered step is its own argument with its own default.
    val danger10: Color = danger10
    val danger20: Color = danger20
    val danger30: Color = danger30
    val danger40: Color = danger40
    val danger50: Color = danger50
    val danger60: Color = danger60
    val danger70: Color = danger70
    val danger80: Color = danger80
    val danger90: Color = danger90
    val danger100: Color = danger100
    // contentColorFor returns onDangerX for dangerX.
    val onDanger: Color = onDanger
    val onDangerDark: Color = onDangerDark
    val onDangerLight: Color = onDangerLight
    val onDanger10: Color = onDanger10
    val onDanger20: Color = onDanger20
    val onDanger30: Color = onDanger30
    val onDanger40: Color = onDanger40
    val onDanger50: Color = onDanger50
    val onDanger60: Color = onDanger60
    val onDanger70: Color = onDanger70
    val onDanger80: Color = onDanger80
    val onDanger90: Color = onDanger90
    val onDanger100: Color = onDanger100
    // The warning scale and its on-colours follow the danger layout.
    val warning: Color = warning
    val warningDark: Color = warningDark
    val warningLight: Color = warningLight
    val warning10: Color = warning10
    val warning20: Color = warning20
    val warning30: Color = warning30
    val warning40: Color = warning40
    val warning50: Color = warning50
    val warning60: Color = warning60
    val warning70: Color = warning70
    val warning80: Color = warning80
    val warning90: Color = warning90
    val warning100: Color = warning100
    val onWarning: Color = onWarning
    val onWarningDark: Color = onWarningDark
    val onWarningLight: Color = onWarningLight
    val onWarning10: Color = onWarning10
    val onWarning20: Color = onWarning20
    val onWarning30: Color = onWarning30
    val onWarning40: Color = onWarning40
    val onWarning50: Color = onWarning50
    val onWarning60: Color = onWarning60
    val onWarning70: Color = onWarning70
    val onWarning80: Color = onWarning80
    val onWarning90: Color = onWarning90
    val onWarning100: Color = onWarning100
    // The success scale and its on-colours follow the same layout.
    val success: Color = success
    val successDark: Color = successDark
    val successLight: Color = successLight
    val success10: Color = success10
    val success20: Color = success20
    val success30: Color = success30
    val success40: Color = success40
    val success50: Color = success50
    val success60: Color = success60
    val success70: Color = success70
    val success80: Color = success80
    val success90: Color = success90
    val success100: Color = success100
    val onSuccess: Color = onSuccess
    val onSuccessDark: Color = onSuccessDark
    val onSuccessLight: Color = onSuccessLight
    val onSuccess10: Color = onSuccess10
    val onSuccess20: Color = onSuccess20
    val onSuccess30: Color = onSuccess30
    val onSuccess40: Color = onSuccess40
    val onSuccess50: Color = onSuccess50
    val onSuccess60: Color = onSuccess60
    val onSuccess70: Color = onSuccess70
    val onSuccess80: Color = onSuccess80
    val onSuccess90: Color = onSuccess90
    val onSuccess100: Color = onSuccess100
    // The info scale and its on-colours follow the same layout.
    val info: Color = info
    val infoDark: Color = infoDark
    val infoLight: Color = infoLight
    val info10: Color = info10
    val info20: Color = info20
    val info30: Color = info30
    val info40: Color = info40
    val info50: Color = info50
    val info60: Color = info60
    val info70: Color = info70
    val info80: Color = info80
    val info90: Color = info90
    val info100: Color = info100
    val onInfo: Color = onInfo
    val onInfoDark: Color = onInfoDark
    val onInfoLight: Color = onInfoLight
    val onInfo10: Color = onInfo10
    val onInfo20: Color = onInfo20
    val onInfo30: Color = onInfo30
    val onInfo40: Color = onInfo40
    val onInfo50: Color = onInfo50
    val onInfo60: Color = onInfo60
    val onInfo70: Color = onInfo70
    val onInfo80: Color = onInfo80
    val onInfo90: Color = onInfo90
    val onInfo100: Color = onInfo100

    /** The colour drawn on [color] when it is one of this group's colours, else null. */
    fun contentColorFor(color: Color): Color? = when (color) {
        // Each signal fill maps to the same step of its own on-scale; for example, warning40 gives
        // onWarning40. Order matters only when values are equal. Danger comes first, then warning,
        // success and info, so a colour shared by danger60 and info60 returns onDanger60.
        danger -> onDanger
        dangerDark -> onDangerDark
        dangerLight -> onDangerLight
        danger10 -> onDanger10
        danger20 -> onDanger20
        danger30 -> onDanger30
        danger40 -> onDanger40
        danger50 -> onDanger50
        danger60 -> onDanger60
        danger70 -> onDanger70
        danger80 -> onDanger80
        danger90 -> onDanger90
        danger100 -> onDanger100
        warning -> onWarning
        warningDark -> onWarningDark
        warningLight -> onWarningLight
        warning10 -> onWarning10
        warning20 -> onWarning20
        warning30 -> onWarning30
        warning40 -> onWarning40
        warning50 -> onWarning50
        warning60 -> onWarning60
        warning70 -> onWarning70
        warning80 -> onWarning80
        warning90 -> onWarning90
        warning100 -> onWarning100
        // Success fills pair with the matching onSuccess step.
        success -> onSuccess
        successDark -> onSuccessDark
        successLight -> onSuccessLight
        success10 -> onSuccess10
        success20 -> onSuccess20
        success30 -> onSuccess30
        success40 -> onSuccess40
        success50 -> onSuccess50
        success60 -> onSuccess60
        success70 -> onSuccess70
        success80 -> onSuccess80
        success90 -> onSuccess90
        success100 -> onSuccess100
        // Info fills pair with the matching onInfo step.
        info -> onInfo
        infoDark -> onInfoDark
        infoLight -> onInfoLight
        info10 -> onInfo10
        info20 -> onInfo20
        info30 -> onInfo30
        info40 -> onInfo40
        info50 -> onInfo50
        info60 -> onInfo60
        info70 -> onInfo70
        info80 -> onInfo80
        info90 -> onInfo90
        // This is the last mapped fill. green, orange, red, yellow and every on-colour fall
        // through to null unless one equals a listed fill.
        info100 -> onInfo100
        else -> null
    }
}
/**
 * This group holds content colours outside the paired groups. Its single property has no
 * contentColorFor counterpart and is read directly.
 */
class HuiColorsContent(
    val contentWarning: Color = Color(0xFF8A5A00),
)

/**
 * The toolkit's palette, grouped as the callers read it (brand, background, signal, content).
 * [material] hands the matching colours on to the Material theme that HuiTheme sets up.
 */
class HuiColors(
    val brand: HuiColorsBrand = HuiColorsBrand(),
    val background: HuiColorsBackground = HuiColorsBackground(),
    val signal: HuiColorsSignal = HuiColorsSignal(),
    val content: HuiColorsContent = HuiColorsContent(),
) {
    /**
     * The Material palette is built once, when HuiColors is constructed, from the groups it holds.
     * The group properties are read-only, so it keeps matching them afterwards. lightColors marks
     * the palette as light whatever values the groups carry. Material surface takes
     * backgroundSecondary, while onSurface reuses onBackground, the same colour Material
     * onBackground gets.
     */
    val material: Colors = lightColors(
        primary = brand.brandBase,
        primaryVariant = brand.brandBaseDark,
        onPrimary = brand.onBrandBase,
        secondary = brand.brandAccent,
        secondaryVariant = brand.brandAccentDark,
        onSecondary = brand.onBrandAccent,
        background = background.backgroundPrimary,
        onBackground = background.onBackground,
        surface = background.backgroundSecondary,
        onSurface = background.onBackground,
        error = signal.danger,
        onError = signal.onDanger,
    )
}

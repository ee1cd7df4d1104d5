/*
 * Wraps identification and login choices in AuthOption items that carry an id, a title, a
 * description, an icon and the original value, for the UI to show. Each domain type has a
 * toAuthOption that branches on its sealed cases and calls one of the per-method builders, which
 * all store the receiver as item. The StateFlow variants wrap that mapping in derived, so the list
 * of options is rebuilt whenever the source flow changes. The rest are small UI helpers:
 * consent-result mapping, PIN length limiting, cooldown labels, card level mapping, QR scanning of
 * camera frames and filtering of intent data.
 */
package com.ibm.health.ehealthid.ui

import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageProxy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.photo.sdk.ImageProcessing
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.common.utils.ScreenFlowRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.TanType
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import com.ibm.health.ehealthid.core.authoption.LoginOption
import com.ibm.health.ehealthid.ui.selectauth.AuthOption
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import java.io.Serializable
import java.util.Formatter
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_default
import uistrings.com.ibm.health.ehealthid.s_idp_default_description
import uistrings.com.ibm.health.ehealthid.s_idp_egk
import uistrings.com.ibm.health.ehealthid.s_idp_egk_identify_description
import uistrings.com.ibm.health.ehealthid.s_idp_eid
import uistrings.com.ibm.health.ehealthid.s_idp_eid_identify_description
import uistrings.com.ibm.health.ehealthid.s_idp_faceid_identify_description
import uistrings.com.ibm.health.ehealthid.s_idp_faceid_identify_title
import uistrings.com.ibm.health.ehealthid.s_idp_identify_biometry_plus_pin
import uistrings.com.ibm.health.ehealthid.s_idp_identify_biometry_plus_pin_description
import uistrings.com.ibm.health.ehealthid.s_idp_mail_and_verification_code
import uistrings.com.ibm.health.ehealthid.s_idp_mail_and_verification_code_description
import uistrings.com.ibm.health.ehealthid.s_idp_personal_data_identify_description
import uistrings.com.ibm.health.ehealthid.s_idp_personal_data_identify_title
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identify
import uistrings.com.ibm.health.ehealthid.s_idp_postident_identify_description
import uistrings.com.ibm.health.ehealthid.s_idp_system_pin
import uistrings.com.ibm.health.ehealthid.s_idp_system_pin_description
import uistrings.com.ibm.health.ehealthid.s_idp_tan
import uistrings.com.ibm.health.ehealthid.s_idp_tan_identity_description
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter
import uistrings.com.ibm.health.ehealthid.s_idp_tan_letter_identity_description
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms
import uistrings.com.ibm.health.ehealthid.s_idp_tan_sms_identity_description

/**
 * Turns a consent answer into a skip decision: every Confirm instance continues and Deny skips. It
 * is registered under the given string name, so that name is the key the mapper is known by and
 * should stay stable.
 */
internal val AskIndividualScopeConsentMapper =
    RestorableMapper.register ("AskIndividualScopeConsentMapper") { askResult: AskScopeConsentResult ->
        when (askResult) {
            is AskScopeConsentResult.Confirm -> SkipableResult.Continue
            AskScopeConsentResult.Deny -> SkipableResult.Skip
        }
    }

/** Adds a UI wrapper for [this]. */
fun <T : Serializable> T.alviAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.AlviId,
        title = UiString.Raw("Alvi"),
        content = UiString.Raw("Alvi login"),
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/**
 * Uses the same eID title and description as eidAuthOption but its own id, NectId, so code that
 * compares ids can tell the two apart while users see the same text.
 */
fun <T : Serializable> T.nectAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.NectId,
        title = EHealthIdStringId.s_idp_eid,
        content = EHealthIdStringId.s_idp_eid_identify_description,
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/** Adds a UI wrapper for [this]. */
fun <T : Serializable> T.postIdentAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.PostIdentId,
        title = EHealthIdStringId.s_idp_postident_identify,
        content = EHealthIdStringId.s_idp_postident_identify_description,
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/**
 * Wraps the receiver as the health card option, with the card icon and the card identification
 * texts.
 */
fun <T : Serializable> T.egkAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.EgkId,
        title = EHealthIdStringId.s_idp_egk,
        content = EHealthIdStringId.s_idp_egk_identify_description,
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/**
 * Wraps the receiver as the eID option; several mappers below reuse it for their EID cases.
 */
fun <T : Serializable> T.eidAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.EIDId,
        title = EHealthIdStringId.s_idp_eid,
        content = EHealthIdStringId.s_idp_eid_identify_description,
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/**
 * Like the Alvi option, it uses raw untranslated strings instead of string ids.
 */
fun <T : Serializable> T.fakeAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.Fake,
        title = UiString.Raw("Fake auth"),
        content = UiString.Raw("Fake auth"),
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/**
 * Uses the passcode icon rather than the card icon that the document-based options use.
 */
fun <T : Serializable> T.fourFieldsAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.FourFields,
        title = EHealthIdStringId.s_idp_personal_data_identify_title,
        content = EHealthIdStringId.s_idp_personal_data_identify_description,
        iconId = R.drawable.ehealthid_ic_passcode_or_pin,
        item = this
    )

/**
 * The id is always TAN; only the texts depend on tanType. For example, TanType.SMS gives
 * s_idp_tan_sms as title and the SMS description, while null falls back to the generic TAN texts.
 */
fun <T : Serializable> T.tanAuthOption(tanType: TanType?): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.TAN,
        title = when (tanType) {
            null -> EHealthIdStringId.s_idp_tan
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms
        },
        content = when (tanType) {
            null -> EHealthIdStringId.s_idp_tan_identity_description
            TanType.Letter -> EHealthIdStringId.s_idp_tan_letter_identity_description
            TanType.SMS -> EHealthIdStringId.s_idp_tan_sms_identity_description
        },
        iconId = R.drawable.ehealthid_ic_tan,
        item = this
    )

/**
 * Wraps the receiver as the FIDO biometry option, using the face identification texts.
 */
fun <T : Serializable> T.fidoBiometryAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.FidoBiometryId,
        title = EHealthIdStringId.s_idp_faceid_identify_title,
        content = EHealthIdStringId.s_idp_faceid_identify_description,
        iconId = R.drawable.ehealthid_ic_passcode_or_pin,
        item = this
    )

/**
 * Wraps the receiver as the FIDO PIN option, which uses the default texts.
 */
fun <T : Serializable> T.fidoPinAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.FidoPinId,
        title = EHealthIdStringId.s_idp_default,
        content = EHealthIdStringId.s_idp_default_description,
        iconId = R.drawable.ehealthid_ic_passcode_or_pin,
        item = this
    )

/**
 * Wraps the receiver as the option that unlocks with the device's own passcode.
 */
fun <T : Serializable> T.fidoDevicePasscodeAuthOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.DevicePasscodeId,
        title = EHealthIdStringId.s_idp_system_pin,
        content = EHealthIdStringId.s_idp_system_pin_description,
        iconId = R.drawable.ehealthid_ic_passcode_or_pin,
        item = this
    )

/**
 * Wraps the receiver as the e-mail plus verification code option, with the card icon.
 */
fun <T : Serializable> T.emailWithOtpOption(): AuthOption<T> =
    AuthOption(
        id = AuthOptionId.EmailWithOtp,
        title = EHealthIdStringId.s_idp_mail_and_verification_code,
        content = EHealthIdStringId.s_idp_mail_and_verification_code_description,
        iconId = R.drawable.ehealthid_card,
        item = this
    )

/**
 * Converts each entry in order, so the result has the same length and order as the input.
 */
fun List<ChoosableLoginOption>.toAuthOptionsFromChoosableLoginOption(): List<AuthOption<ChoosableLoginOption>> =
    map(ChoosableLoginOption::toAuthOption)

/**
 * get inside derived subscribes to the source flow, so the mapped list is recomputed on every new
 * emission instead of being computed once.
 */
fun StateFlow<List<ChoosableLoginOption>>.toAuthOptionsFromChoosableLoginOptionFlow(): StateFlow<List<AuthOption<ChoosableLoginOption>>> =
    derived { get(this@toAuthOptionsFromChoosableLoginOptionFlow).toAuthOptionsFromChoosableLoginOption() }

/**
 * Builds the derived flow from the wrapped instance and wraps the result again in
 * ScreenFlowRestorable.
 */
fun Restorable<StateFlow<List<ChoosableLoginOption>>>.toAuthOptionsFromChoosableLoginOptionFlowRestorable(): Restorable<StateFlow<List<AuthOption<ChoosableLoginOption>>>> =
    ScreenFlowRestorable(instance.toAuthOptionsFromChoosableLoginOptionFlow())

/**
 * Only BiometryWithFallback gets its own texts and id here. A DefaultLoginOption is converted
 * through its inner LoginOption, and changeItem then puts the wrapper back as the item, so callers
 * get their ChoosableLoginOption when an entry is picked.
 */
internal fun ChoosableLoginOption.toAuthOption(): AuthOption<ChoosableLoginOption> =
    when (this) {
        ChoosableLoginOption.BiometryWithFallback ->
            AuthOption(
                id = AuthOptionId.FidoBiometryIdWithDevicePassCodeFallback,
                title = EHealthIdStringId.s_idp_identify_biometry_plus_pin,
                content = EHealthIdStringId.s_idp_identify_biometry_plus_pin_description,
                iconId = R.drawable.ehealthid_ic_passcode_or_pin,
                item = this
            )

        is ChoosableLoginOption.DefaultLoginOption -> option.toAuthOption().changeItem(this)
    }

/**
 * Copies id, title, content and iconId unchanged and replaces only the item; the star projection
 * lets it accept an option of any item type.
 */
internal fun <T : Serializable> AuthOption<*>.changeItem(item: T): AuthOption<T> =
    AuthOption(id = id, title = title, content = content, iconId = iconId, item = item)

// These functions receive an item and wrap it into an AuthOption.
internal fun RunningIdent.toAuthOption(): AuthOption<RunningIdent> {
    // Each running ident reuses the builder of its method; RunningTan passes its own type so the
    // TAN texts match that channel.
    return when (this) {
        is RunningIdent.RunningEid -> eidAuthOption()
        is RunningIdent.RunningFourFields -> fourFieldsAuthOption()
        is RunningIdent.RunningTan -> tanAuthOption(type)
        is RunningIdent.RunningEmailOtp -> emailWithOtpOption()
    }
}

internal fun EHealthIdIdentificator.toAuthOption(): AuthOption<EHealthIdIdentificator> {
    // For TAN the type comes from details; when details is null, the generic TAN texts are used.
    return when (this) {
        is EHealthIdIdentificator.EGK -> egkAuthOption()
        is EHealthIdIdentificator.EID -> eidAuthOption()
        is EHealthIdIdentificator.ALVI -> alviAuthOption()
        is EHealthIdIdentificator.Nect -> nectAuthOption()
        is EHealthIdIdentificator.PostIdent -> postIdentAuthOption()
        is EHealthIdIdentificator.FAKE -> fakeAuthOption()
        is EHealthIdIdentificator.FourFields -> fourFieldsAuthOption()
        is EHealthIdIdentificator.TAN -> tanAuthOption(details?.type)
        is EHealthIdIdentificator.EmailWithOtp -> emailWithOtpOption()
    }
}

internal fun IdentType.toAuthOption(): AuthOption<IdentType> {
    // Branches on the identificationMethod property rather than on the subtype, and keeps the
    // IdentType itself as the item; the TAN texts follow getTanType().
    return when (identificationMethod) {
        EHealthIdIdentificationMethod.ALVI -> alviAuthOption()
        EHealthIdIdentificationMethod.Nect -> nectAuthOption()
        EHealthIdIdentificationMethod.PostIdent -> postIdentAuthOption()
        EHealthIdIdentificationMethod.EGK -> egkAuthOption()
        EHealthIdIdentificationMethod.EID -> eidAuthOption()
        EHealthIdIdentificationMethod.FAKE -> fakeAuthOption()
        EHealthIdIdentificationMethod.FourFields -> fourFieldsAuthOption()
        EHealthIdIdentificationMethod.TAN -> tanAuthOption(getTanType())
        EHealthIdIdentificationMethod.EmailWithOtp -> emailWithOtpOption()
    }
}

/**
 * Converts each login option in order with toAuthOption below.
 */
internal fun List<LoginOption>.toAuthOptions(): List<AuthOption<LoginOption>> =
    map(LoginOption::toAuthOption)

/**
 * A null list from the source is treated as empty, so the derived flow always holds a list and
 * never null.
 */
internal fun StateFlow<List<LoginOption>?>.toAuthOptions(): StateFlow<List<AuthOption<LoginOption>>> =
    derived { get(this@toAuthOptions).orEmpty().toAuthOptions() }

/**
 * Non-FIDO options go through the shared non-FIDO mapper; each of the three FIDO kinds gets its
 * own builder.
 */
internal fun LoginOption.toAuthOption(): AuthOption<LoginOption> =
    when (this) {
        is LoginOption.NonFidoLoginOption -> toAuthOptionFromNonFido()
        is LoginOption.FidoLoginOption.FidoBiometry -> fidoBiometryAuthOption()
        is LoginOption.FidoLoginOption.FidoPin -> fidoPinAuthOption()
        is LoginOption.FidoLoginOption.DevicePasscode -> fidoDevicePasscodeAuthOption()
    }

/**
 * List form of toAuthOptionFromNonFido, keeping order and length.
 */
internal fun List<LoginOption.NonFidoLoginOption>.toAuthOptionsFromNonFido(): List<AuthOption<LoginOption.NonFidoLoginOption>> =
    map(LoginOption.NonFidoLoginOption::toAuthOptionFromNonFido)

/**
 * Recomputes the wrapped list whenever the source flow emits.
 */
internal fun StateFlow<List<LoginOption.NonFidoLoginOption>>.toAuthOptionsFromNonFidoStateFlow(): StateFlow<List<AuthOption<LoginOption.NonFidoLoginOption>>> =
    derived { get(this@toAuthOptionsFromNonFidoStateFlow).toAuthOptionsFromNonFido() }

/**
 * Only EGK and EID exist as non-FIDO login options, so only those two builders are reached here.
 */
internal fun LoginOption.NonFidoLoginOption.toAuthOptionFromNonFido(): AuthOption<LoginOption.NonFidoLoginOption> =
    when (this) {
        is LoginOption.NonFidoLoginOption.EGK -> egkAuthOption()
        is LoginOption.NonFidoLoginOption.EID -> eidAuthOption()
    }

/**
 * Keeps at most the first six characters, so shorter input is returned unchanged; it only cuts the
 * length and does not remove non-digit characters.
 */
internal fun filterMaxFidoPinInput(value: String): String {
    return value.take(6)
}

/**
 * Builds a minutes:seconds label from the remaining cooldown. Minutes are taken within the hour,
 * so 125 gives "2:05" and 3725 also gives "2:05".
 */
internal fun getCooldownLabel(defaultLabel: String, coolDownInSeconds: Long): String {
    val minutes = coolDownInSeconds % 3600L / 60L
    val seconds = coolDownInSeconds % 60L

    // Zero or a negative cooldown means no wait is running, so the caller's normal label is shown
    // instead.
    return if (coolDownInSeconds <= 0) {
        defaultLabel
    } else {
        // %2$02d pads seconds to two digits, so 61 seconds renders as "1:01", not "1:1".
        Formatter().format("%1\$d:%2\$02d", minutes, seconds).toString()
    }
}

/**
 * Rebuilds the options whenever the identificator list changes, using each entry's toAuthOption.
 */
fun StateFlow<List<EHealthIdIdentificator>>.toAuthOptionsFromEHealthIdIdentificator(): StateFlow<List<AuthOption<EHealthIdIdentificator>>> =
    derived {
        get(this@toAuthOptionsFromEHealthIdIdentificator).map(EHealthIdIdentificator::toAuthOption)
    }

/**
 * Same as above for running idents; the TAN texts follow each entry's type.
 */
fun StateFlow<List<RunningIdent>>.toAuthOptionsFromRunningIdent(): StateFlow<List<AuthOption<RunningIdent>>> =
    derived {
        get(this@toAuthOptionsFromRunningIdent).map(RunningIdent::toAuthOption)
    }

/**
 * Same as above for ident types, mapped through identificationMethod.
 */
fun StateFlow<List<IdentType>>.toAuthOptionsFromIdentType(): StateFlow<List<AuthOption<IdentType>>> =
    derived {
        get(this@toAuthOptionsFromIdentType).map(IdentType::toAuthOption)
    }

/**
 * A null ident type stays null, so the flow holds no option until a type is set.
 */
fun StateFlow<IdentType?>.toAuthOptionFromIdentType(): StateFlow<AuthOption<IdentType>?> =
    derived {
        get(this@toAuthOptionFromIdentType)?.toAuthOption()
    }

/**
 * A missing level is shown as Base, the same as an explicit Base.
 */
fun EHealthIdInsuranceCardLevel?.toHuiLevel(): HuiHealthIdAcrLevel = when (this) {
    EHealthIdInsuranceCardLevel.Base -> HuiHealthIdAcrLevel.Base
    EHealthIdInsuranceCardLevel.Extended -> HuiHealthIdAcrLevel.Extended
    EHealthIdInsuranceCardLevel.Complete -> HuiHealthIdAcrLevel.Complete
    null -> HuiHealthIdAcrLevel.Base
}

/**
 * A null user turns into a null card level through the safe call, which the overload above shows
 * as Base.
 */
fun EHealthIdUserInfo?.toHuiLevel(): HuiHealthIdAcrLevel = this?.toInsuranceCardLevel().toHuiLevel()

/**
 * Reads the size, the rotation and the first plane of the camera frame and passes them to
 * readQRCode; onSuccess receives the decoded text.
 */
fun ImageProcessing.defaultQrCodeScannerCallback(imageProxy: ImageProxy, onSuccess: (String) -> Unit) {
    imageProxy.image?.let { mediaCode ->
        val width = mediaCode.width
        // Width and height are taken from the underlying media image, and the rotation is taken
        // from the proxy's metadata.
        val height = mediaCode.height
        val rotation = imageProxy.imageInfo.rotationDegrees
        // The row stride can be larger than the width because rows may be padded, so the reader
        // needs it to step from one row to the next.
        val rowStride = mediaCode.planes.first().rowStride
        val buffer = mediaCode.planes.first().buffer

        readQRCode(width, height, rotation, rowStride, buffer) { qrResult ->
            onSuccess(qrResult)
        }

        // Closing the proxy releases the frame so that the camera can deliver the next one for
        // analysis.
        imageProxy.close() // dont forget to close imageProxy.
    }
}

/**
 * Explicitly return null if the intent was launched from history.
 * Otherwise, return the actual data property.
 */
val Intent.actualData: Uri?
    get() = if (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) null else data

/**
 * Returns an empty composable slot, so callers that place it render nothing extra under the
 * column.
 */
internal fun getBottomLinksSlot(): @Composable ColumnScope.() -> Unit = { }

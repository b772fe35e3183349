package hu.peltafen.tablogworker.view.profilesetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.Base2Activity
import hu.peltafen.tablogworker.databinding.ActivityProfileSetupBinding
import hu.peltafen.tablogworker.model.accessibility.EmergencyUtils
import hu.peltafen.tablogworker.model.db.DbHandler
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity
import hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupActivity
import hu.peltafen.tablogworker.view.login.LoginViewModel
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.media.MediaActivity
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel.ProfileSetupAction
import java.io.File

private const val MEDIA_REQUEST = 1201

/**
 * First profile of a new user (from the splash and the login): names, phone, position, a new
 * password, licence plates when the company's parking module is on, a photo and the calendars.
 * Saving opens the main screen.
 */
class ProfileSetupActivity : Base2Activity(), ProfileSetupViewModel.IProfileSetupCallback {

    lateinit var binding: ActivityProfileSetupBinding

    val viewModel: ProfileSetupViewModel by lazy { ProfileSetupViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_setup)
        binding.vm = viewModel
        initLayout()
        viewModel.loadExistingData()
    }

    override fun initLayout() {
        // Licence plates only matter when the company's parking module is on.
        viewModel.carLicensePlatesVisibility.set(if (DbHandler.get().parkingModuleState != 0) View.VISIBLE else View.GONE)
        binding.parkingContainer.visibility = viewModel.carLicensePlatesVisibility.get()

        // Typing in a field marked by a DYE action clears its mark.
        resetOnEdit(binding.firstNameInput, binding.firstNameContainer)
        resetOnEdit(binding.lastNameInput, binding.lastNameContainer)
        resetOnEdit(binding.phoneNumberInput, binding.phoneContainer)
        resetOnEdit(binding.passInput, binding.passContainer)
        resetOnEdit(binding.passAgainInput, binding.passAgainContainer)
    }

    private fun resetOnEdit(input: EditText, container: View) {
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                container.setBackgroundResource(R.drawable.input_background)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onAction(action: Any, data: Any?) {
        when (action) {
            // The view model reports a failed local save with the login screen's ERROR action.
            ProfileSetupAction.ERROR, LoginViewModel.LoginAction.ERROR -> {
                if (data is Error) showErrorDialog(data.message)
                hideProgress()
            }
            ProfileSetupAction.DYE_FIRST_NAME -> binding.firstNameContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            ProfileSetupAction.DYE_LAST_NAME -> binding.lastNameContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            ProfileSetupAction.DYE_PHONE_NUMBER -> binding.phoneContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            ProfileSetupAction.DYE_PASS -> binding.passContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            ProfileSetupAction.DYE_PASS_AGAIN -> binding.passAgainContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            ProfileSetupAction.SAVE_START -> {
                hideKeyboard()
                showProgress()
            }
            ProfileSetupAction.SAVE_SUCCESS -> {
                hideProgress()
                EmergencyUtils.subscribeToEmergency()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            ProfileSetupAction.SET_PROFILE_IMAGE -> startActivityForResult(Intent(this, MediaActivity::class.java), MEDIA_REQUEST)
            ProfileSetupAction.PASS_VISIBILITY -> {
                // Both password fields show or hide together.
                val hidden = binding.passInput.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                val type = if (hidden) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                val icon = if (hidden) R.drawable.ic_visibility_off_24px else R.drawable.ic_visibility_24px
                for (input in arrayOf(binding.passInput, binding.passAgainInput)) {
                    input.inputType = type
                    // A password input type switches to a monospace typeface, so the font is set again.
                    input.typeface = ResourcesCompat.getFont(this, R.font.pluto_sans_regular)
                    input.setSelection(input.text?.length ?: 0)
                }
                binding.passVisibilityAction.setImageResource(icon)
                binding.passAgainVisibilityAction.setImageResource(icon)
            }
            ProfileSetupAction.CONNECT_CALENDAR -> startActivity(Intent(this, CalendarSetupActivity::class.java))
            ProfileSetupAction.SELECT_CALENDAR -> startActivity(Intent(this, CalendarSelectActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MEDIA_REQUEST && resultCode == Activity.RESULT_OK) {
            val photo = data?.data?.let { photoFileOf(it) } ?: return
            viewModel.photo = photo
            binding.profileImage.setImageBitmap(BitmapFactory.decodeFile(photo.absolutePath))
            binding.profileImagePlaceholderCameraIcon.visibility = View.GONE
        }
    }

    override fun onError(error: Error) {
        onAction(ProfileSetupAction.ERROR, error)
    }
}

/**
 * Copies a picked image (MediaActivity's result) into a file of the app's cache, which the profile
 * calls upload; null when it can't be read.
 */
internal fun Context.photoFileOf(uri: Uri): File? = runCatching {
    val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
    contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    file
}.getOrNull()

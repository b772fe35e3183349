package hu.peltafen.tablogworker.view.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.base.Base2Activity
import hu.peltafen.tablogworker.databinding.ActivityLoginBinding
import hu.peltafen.tablogworker.model.accessibility.EmergencyUtils
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassActivity
import hu.peltafen.tablogworker.view.main.MainActivity
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupActivity

class LoginActivity : Base2Activity(), LoginViewModel.ILoginCallback {
    override fun onAction(action: Any, data: Any?) {
        if (action == LoginViewModel.LoginAction.ERROR) {
            // The ERROR action must carry an Error as data, or this cast throws.
            showErrorDialog((data as Error).message)
            hideProgress()
        } else if (action == LoginViewModel.LoginAction.FORGOTTEN_PASS) {
            val forgottenPassIntent = Intent(this, ForgottenPassActivity::class.java)
            startActivity(forgottenPassIntent)
        } else if (action == LoginViewModel.LoginAction.TOGGLE_PASS) {
            // toggle input and password hiding
            if (binding.loginPassInput.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                // Only the exact text-plus-password flag combination counts as masked; any other
                // input type is switched to masked.
                binding.loginPassInput.inputType = InputType.TYPE_CLASS_TEXT
                binding.passVisibilityAction.setImageResource(R.drawable.ic_visibility_off_24px)
            } else {
                binding.loginPassInput.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passVisibilityAction.setImageResource(R.drawable.ic_visibility_24px)
            }

            // reset text color and font
            val textColor =  ContextCompat.getColor(this, R.color.colorText2)
            // Resetting the colour also clears the red styling DYE_PASS may have applied.
            binding.loginPassInput.setTextColor(textColor)
            // Setting a password input type switches the view to a monospace typeface, so the font
            // is set again after every toggle.
            binding.loginPassInput.typeface = ResourcesCompat.getFont(this, R.font.pluto_sans_regular)

            // move cursor to the end
            binding.loginPassInput.setSelection(binding.loginPassInput.text?.length ?: 0)
        } else if (action == LoginViewModel.LoginAction.DYE_EMAIL) {
            val color = ContextCompat.getColor(this, R.color.colorText6)
            binding.emailContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            binding.emailIcon.setColorFilter(color)
            binding.loginEmailInput.setTextColor(color)
            binding.loginEmailInput.setHintTextColor(color)
        } else if (action == LoginViewModel.LoginAction.DYE_PASS) {
            val color = ContextCompat.getColor(this, R.color.colorText6)
            binding.passContainer.setBackgroundResource(R.drawable.app_reg_stroke_red)
            binding.passIcon.setColorFilter(color)
            binding.loginPassInput.setTextColor(color)
            binding.loginPassInput.setHintTextColor(color)
        } else if (action == LoginViewModel.LoginAction.LOGIN_START) {
            showProgress()
        } else if (action == LoginViewModel.LoginAction.LOGIN_SUCCESS) {
            hideProgress()

            // Only a Boolean true goes to main; false, null or any other value opens profile
            // setup.
            if (data == true) {
                // Emergency subscription happens only on the path into main.
                EmergencyUtils.subscribeToEmergency()
                
                // go to main
                val main = Intent(this, MainActivity::class.java)
                startActivity(main)
                // Finishing keeps the login screen out of the back stack.
                finish()
            } else {
                // open profile setup
                val profileSetup = Intent(this, ProfileSetupActivity::class.java)
                startActivity(profileSetup)
                finish()
            }
        }
    }

    override fun onError(error: Error) {
        onAction(LoginViewModel.LoginAction.ERROR, error)
    }

    lateinit var binding: ActivityLoginBinding

    val viewModel by lazy {
        // Created on first access, which is the binding assignment in onCreate; this activity
        // receives its callbacks.
        LoginViewModel(appViewModelStoreOwner, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clear FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Add flag for translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The window flags are changed before the content view is set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.vm = viewModel
        initLayout()
    }

    override fun initLayout() {
        // set version
        binding.appVersionLabel.text = "1.4.5.1338.dev"

        binding.loginPassInput.setOnEditorActionListener { textView, action, keyEvent ->
            if (action == EditorInfo.IME_ACTION_GO || keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.validate()
            }

            // Returning false leaves the event unconsumed, so the keyboard's default handling
            // still runs.
            false
        }

        // reset input colors while typing
        binding.loginEmailInput.addTextChangedListener(object: TextWatcher {
            // Any edit, including text set from code, undoes the red error styling from DYE_EMAIL.
            override fun afterTextChanged(input: Editable?) {
                val color = ContextCompat.getColor(this@LoginActivity, R.color.colorText2)
                binding.emailContainer.setBackgroundResource(R.drawable.app_reg_stroke_white)
                binding.emailIcon.setColorFilter(color)
                binding.loginEmailInput.setTextColor(color)
                binding.loginEmailInput.setHintTextColor(color)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.loginPassInput.addTextChangedListener(object : TextWatcher {
            // Any edit undoes the red error styling from DYE_PASS and restores the normal text
            // colour.
            override fun afterTextChanged(input: Editable?) {
                val color = ContextCompat.getColor(this@LoginActivity, R.color.colorText2)
                binding.passContainer.setBackgroundResource(R.drawable.app_reg_stroke_white)
                binding.passIcon.setColorFilter(color)
                binding.loginPassInput.setTextColor(color)
                binding.loginPassInput.setHintTextColor(color)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }
}

package sk.zalranix.appenlogger.view.preferenceeditor

import androidx.lifecycle.ViewModel

/**
 * The preference editor's view model. The screen reads the preferences itself, so it holds no
 * state yet.
 */
class PreferenceEditorViewModel : ViewModel()

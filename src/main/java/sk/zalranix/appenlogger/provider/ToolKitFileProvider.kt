/*
 * An empty FileProvider subclass, so the library has a provider class of its own.
 */
package sk.zalranix.appenlogger.provider

import androidx.core.content.FileProvider

class ToolKitFileProvider : FileProvider()

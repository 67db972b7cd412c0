package items

/** One entry of a settings list: the name it shows. */
data class SettingsItem(@JvmField val title: String)

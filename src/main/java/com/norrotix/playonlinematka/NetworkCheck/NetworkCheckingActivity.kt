package com.norrotix.playonlinematka.NetworkCheck

import com.norrotix.playonlinematka.Utils.BaseActivity

/** Shown when there is no network; its title says so. */
class NetworkCheckingActivity : BaseActivity()

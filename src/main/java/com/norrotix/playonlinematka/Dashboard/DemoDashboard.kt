package com.norrotix.playonlinematka.Dashboard

import com.norrotix.playonlinematka.Utils.BaseActivity

/** Where a demo account is sent; a plain titled screen. */
class DemoDashboard : BaseActivity()

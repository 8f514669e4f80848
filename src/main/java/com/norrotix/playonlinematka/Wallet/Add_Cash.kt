package com.norrotix.playonlinematka.Wallet

import com.norrotix.playonlinematka.Utils.BaseActivity

/** A plain titled screen. */
class Add_Cash : BaseActivity()

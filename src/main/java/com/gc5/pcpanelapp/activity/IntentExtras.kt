package com.gc5.pcpanelapp.activity

// This file contains Extras identifier used to exchange data between activities.

const val VIEW_ID = "com.gc5.pcpanelapp.VIEW_ID"

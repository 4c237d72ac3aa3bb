package com.th.bimdatas.app.forms.ui

package com.th.kmm_shared.utils

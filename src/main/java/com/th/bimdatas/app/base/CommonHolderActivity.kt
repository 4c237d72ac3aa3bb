package com.th.bimdatas.app.base

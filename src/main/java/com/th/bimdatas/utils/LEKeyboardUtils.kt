package com.th.bimdatas.utils

package com.th.bimdatas.map.utils

package com.th.bimdatas.map.module

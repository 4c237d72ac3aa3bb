package com.th.bimdatas.map.mapbox.sketchEditor
